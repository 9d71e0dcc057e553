/*
 * Forwards clicks on the attached view to MeActivity_.onSettingClick; the clicked view itself is
 * not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivitySettingClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivitySettingClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSettingClick();
    }
}
