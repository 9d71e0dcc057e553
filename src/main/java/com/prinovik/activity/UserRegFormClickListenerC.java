/*
 * Click listener that calls the activity's showBirthdayPicker for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerC implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerC(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showBirthdayPicker();
    }
}
