/*
 * Forwards every click on the attached view to submit() on the held UserReg2_.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegSubmitClickListener implements View.OnClickListener {
    final UserReg2_ userReg;

    UserRegSubmitClickListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onClick(View view) {
        userReg.submit();
    }
}
