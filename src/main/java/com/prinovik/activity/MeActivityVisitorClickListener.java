/*
 * Forwards clicks on the attached view to MeActivity_.onVisitorClick; the clicked view itself is
 * not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityVisitorClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityVisitorClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVisitorClick();
    }
}
