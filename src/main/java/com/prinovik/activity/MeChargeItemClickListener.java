/*
 * Passes the position of a tapped row to MeChargeActivity_.onPriceClicked. The row view and id are
 * ignored, so the position alone identifies the chosen price.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class MeChargeItemClickListener implements AdapterView.OnItemClickListener {
    final MeChargeActivity_ activity; 
    
    MeChargeItemClickListener(MeChargeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.onPriceClicked(position);
    }

}
