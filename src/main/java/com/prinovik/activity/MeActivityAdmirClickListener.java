/*
 * Forwards clicks on the attached view to MeActivity_.onAdmirClick; the clicked view itself is not
 * passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityAdmirClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityAdmirClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAdmirClick();
    }
}
