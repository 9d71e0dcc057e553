/*
 * Forwards clicks on the attached view to MeActivity_.onJoinedMiyueClick; the clicked view itself
 * is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityJoinedMiyueClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityJoinedMiyueClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onJoinedMiyueClick();
    }
}
