/*
 * Click listener that forwards any click to the activity's onBlockClick handler, ignoring the
 * clicked view.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoSecondClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;
    
    UserInfoSecondClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBlockClick();
    }
}
