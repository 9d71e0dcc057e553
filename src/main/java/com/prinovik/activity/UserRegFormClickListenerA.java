/*
 * Click listener that calls the activity's goLogin for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerA implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerA(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.goLogin();
    }
}
