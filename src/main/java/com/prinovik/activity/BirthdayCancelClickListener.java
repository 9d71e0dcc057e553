/*
 * Closes the birthday picker it was built with and does nothing else, so the user's year, month
 * and day and the label keep their previous values.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.BirthdayDialog;

class BirthdayCancelClickListener implements DialogInterface.OnClickListener {
    final UserRegBaseInfoActivity activity;
    private final BirthdayDialog datePicker;

    BirthdayCancelClickListener(UserRegBaseInfoActivity activity, BirthdayDialog datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        datePicker.dismiss();
    }
}
