/*
 * Forwards clicks on the attached view to MeActivity_.onSignedMiyueClick; the clicked view itself
 * is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivitySignedMiyueClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivitySignedMiyueClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSignedMiyueClick();
    }
}
