package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Calls cb_mul_choose_mate_forreg2_02 on every check change, whatever the new state.
 */
class UserRegMate2CheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserReg2_ userReg;

    UserRegMate2CheckListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        this.userReg.cb_mul_choose_mate_forreg2_02();
    }
}
