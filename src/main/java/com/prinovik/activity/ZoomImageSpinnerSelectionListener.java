/*
 * Spinner listener that reports the selection state to updatePageCounter. A selected item passes
 * true together with its position, and an empty selection passes false together with the position
 * -1.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class ZoomImageSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final UserInfoZoomImageActivity_ activity;
    
    ZoomImageSpinnerSelectionListener(UserInfoZoomImageActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.updatePageCounter(false, -1);
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        activity.updatePageCounter(true, position);
    }
}
