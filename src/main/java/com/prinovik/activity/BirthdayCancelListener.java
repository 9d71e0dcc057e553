/*
 * Dismisses the BirthdayDialog it was built with when cancel is clicked; the activity's user and
 * the server keep their old birthday.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.BirthdayDialog;

/**
 * 生日取消事件
 */
class BirthdayCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    private final BirthdayDialog datePicker;

    BirthdayCancelListener(MyInfoActivity activity, BirthdayDialog datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        datePicker.dismiss();
    }
}
