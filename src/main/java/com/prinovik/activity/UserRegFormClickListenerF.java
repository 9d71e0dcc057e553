/*
 * Click listener that calls the activity's openAgreement for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFormClickListenerF implements View.OnClickListener {
    final UserReg1_ activity;
    
    UserRegFormClickListenerF(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.openAgreement();
    }
}
