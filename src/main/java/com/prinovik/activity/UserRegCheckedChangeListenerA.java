/*
 * Checked-change listener that calls onMaleChecked on every change, whether its button became
 * checked or unchecked; isChecked is never read.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class UserRegCheckedChangeListenerA implements CompoundButton.OnCheckedChangeListener {
    final UserReg1_ activity;
    
    UserRegCheckedChangeListenerA(UserReg1_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onMaleChecked();
    }
}
