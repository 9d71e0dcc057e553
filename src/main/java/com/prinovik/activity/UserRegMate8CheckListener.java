package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Calls onMate8Click on every check change, whatever the new state.
 */
class UserRegMate8CheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserReg2_ userReg;

    UserRegMate8CheckListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        this.userReg.onMate8Click();
    }
}
