/*
 * Positive-button listener for the birthday dialog. It copies the picked year, month and day onto
 * the owner's user, shows the dialog's formatted birthday string in the birthday text view, and
 * then dismisses the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.BirthdayDialog;

class UserRegDatePickOkListener implements DialogInterface.OnClickListener {
    final UserReg1 owner;
    private final BirthdayDialog datePicker;
    
    UserRegDatePickOkListener(UserReg1 owner, BirthdayDialog datePicker) {
        this.owner = owner;
        this.datePicker = datePicker;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.user.setYear(datePicker.getYear());
        owner.user.setMonth(datePicker.getMonth());
        owner.user.setDay(datePicker.getDay());
        owner.birthdayText.setText(datePicker
                .getBirthdayString());
        datePicker.dismiss();
    }
    
}
