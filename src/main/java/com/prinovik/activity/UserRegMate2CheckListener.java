package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Calls onMate2Click on every check change, whatever the new state.
 */
class UserRegMate2CheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserReg2_ userReg;

    UserRegMate2CheckListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        this.userReg.onMate2Click();
    }
}
