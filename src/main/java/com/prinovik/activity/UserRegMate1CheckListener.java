package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Calls onMate1Click on every check change, whatever the new state.
 */
class UserRegMate1CheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserReg2_ userReg;

    UserRegMate1CheckListener(UserReg2_ userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        this.userReg.onMate1Click();
    }
}
