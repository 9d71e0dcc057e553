/*
 * Passes the position of a tapped row to MeActivity_.openPublishPage. The row view and id are
 * ignored, so the row index alone selects what opens.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class MeActivityPublishItemClickListener implements AdapterView.OnItemClickListener {
    final MeActivity_ activity; 
    
    MeActivityPublishItemClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.openPublishPage(pos);
    }
}
