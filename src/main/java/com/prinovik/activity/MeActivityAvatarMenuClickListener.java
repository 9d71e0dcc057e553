/*
 * Calls MeActivity_.showAvatarMenu whenever the attached view is clicked; which view was clicked
 * is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityAvatarMenuClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityAvatarMenuClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAvatarMenu();
    }
}
