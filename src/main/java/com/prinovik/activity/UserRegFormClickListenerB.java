/*
 * Click listener that calls the activity's submit for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerB implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerB(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
