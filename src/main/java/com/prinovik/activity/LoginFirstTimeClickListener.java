package com.prinovik.activity;

import android.view.View;

class LoginFirstTimeClickListener implements View.OnClickListener {
    
    private final LoginFirstTimeActivity_ activity_;
    
    LoginFirstTimeClickListener(LoginFirstTimeActivity_ activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(android.view.View view) {
        activity_.onLoginClick();
    }
    
}
