/*
 * Click listener that calls the activity's choosePhoto for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerD implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerD(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.choosePhoto();
    }
}
