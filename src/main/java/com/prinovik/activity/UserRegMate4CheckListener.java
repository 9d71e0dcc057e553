package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Calls onMate4Click on every check change, whatever the new state.
 */
class UserRegMate4CheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserReg2_ userReg;

    UserRegMate4CheckListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        this.userReg.onMate4Click();
    }
}
