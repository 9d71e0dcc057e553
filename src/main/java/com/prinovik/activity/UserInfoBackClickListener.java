/*
 * Click listener that forwards any click to the activity's onCloseClick handler.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;
    
    UserInfoBackClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onCloseClick();
    }
}
