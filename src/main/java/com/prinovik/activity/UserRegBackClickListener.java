/*
 * Forwards every click on the attached view to back() on the held UserReg2_.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegBackClickListener implements View.OnClickListener {
    final UserReg2_ userReg;

    UserRegBackClickListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onClick(View view) {
        userReg.back();
    }
}
