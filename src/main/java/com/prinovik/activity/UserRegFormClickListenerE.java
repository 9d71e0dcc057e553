/*
 * Click listener that calls the activity's requestVerifyCode for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerE implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerE(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
