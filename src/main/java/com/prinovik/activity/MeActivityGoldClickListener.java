/*
 * Forwards clicks on the attached view to MeActivity_.onGoldClick; the clicked view itself is not
 * passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityGoldClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityGoldClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onGoldClick();
    }
}
