/*
 * Forwards every click on the attached view to clearHope() on the held UserReg2_.
 */
package com.prinovik.activity;

import android.view.View;

class UserRegClearHopeClickListener implements View.OnClickListener {
    final UserReg2_ userReg;

    UserRegClearHopeClickListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onClick(View view) {
        userReg.clearHope();
    }
}
