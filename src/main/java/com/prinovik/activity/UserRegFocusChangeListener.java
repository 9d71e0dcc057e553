/*
 * Focus listener that passes both the view and its new focus state on to the activity's
 * onAccountFocusChange.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegFocusChangeListener implements View.OnFocusChangeListener {
    final UserReg1_ activity;
    
    UserRegFocusChangeListener(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onAccountFocusChange(v, hasFocus);
    }
    
}
