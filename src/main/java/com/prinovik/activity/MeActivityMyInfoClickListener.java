/*
 * Forwards clicks on the attached view to MeActivity_.onMyInfoClick; the clicked view itself is
 * not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityMyInfoClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityMyInfoClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMyInfoClick();
    }
}
