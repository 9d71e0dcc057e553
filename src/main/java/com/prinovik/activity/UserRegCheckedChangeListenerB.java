/*
 * Checked-change listener that calls onFemaleChecked on every change of its button; both the
 * isChecked flag and the button itself are ignored.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class UserRegCheckedChangeListenerB implements CompoundButton.OnCheckedChangeListener {
    final UserReg1_ activity;
    
    UserRegCheckedChangeListenerB(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onFemaleChecked();
    }
}
