/*
 * Forwards every click on the attached view to resendCode() on the held UserReg2_.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegResendClickListener implements View.OnClickListener {
    final UserReg2_ userReg;

    UserRegResendClickListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onClick(View view) {
        userReg.resendCode();
    }
}
