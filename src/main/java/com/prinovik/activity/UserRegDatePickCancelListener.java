/*
 * Negative-button listener for the birthday dialog that only dismisses the dialog it was built
 * with. No user fields are changed, so any date already set on the user stays as it was.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.BirthdayDialog;

class UserRegDatePickCancelListener implements DialogInterface.OnClickListener {
    final UserReg1 owner;
    private final BirthdayDialog datePicker;
    
    UserRegDatePickCancelListener(UserReg1 owner, BirthdayDialog datePicker) {
        this.owner = owner;
        this.datePicker = datePicker;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        datePicker.dismiss();
    }
    
}
