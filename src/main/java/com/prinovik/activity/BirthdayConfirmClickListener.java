/*
 * Reads the year, month and day from the picker it was given and stores them on activity.user. It
 * then sets birthdayText from the picker's own formatted string, and dismisses the picker only
 * after all of these reads.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.BirthdayDialog;

/**
 * Copies the chosen birth date into the user and the label, then closes the picker.
 */
class BirthdayConfirmClickListener implements DialogInterface.OnClickListener {
    final UserRegBaseInfoActivity activity;
    private final BirthdayDialog datePicker;

    BirthdayConfirmClickListener(UserRegBaseInfoActivity activity, BirthdayDialog datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setYear(datePicker.getYear());
        activity.user.setMonth(datePicker.getMonth());
        activity.user.setDay(datePicker.getDay());
        activity.birthdayText.setText(datePicker.getBirthdayString());
        datePicker.dismiss();
    }
}
