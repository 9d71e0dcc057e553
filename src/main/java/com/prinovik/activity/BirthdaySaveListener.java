/*
 * Saves a picked birthday. It copies year, month and day from the BirthdayDialog into the
 * activity's user, then sends them to the server through homeProfile with the shared
 * updateCallback.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.android.dialog.BirthdayDialog;
import com.prinovik.api.dto.User;

/**
 * 生日确定提交事件
 */
class BirthdaySaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    private final BirthdayDialog datePicker;


    BirthdaySaveListener(MyInfoActivity activity, BirthdayDialog datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setYear(datePicker.getYear());
        activity.user.setMonth(datePicker.getMonth());
        activity.user.setDay(datePicker.getDay());
        // The request body is a fresh User holding only the three birthday fields, not the whole
        // local user.
        User user = new User();
        user.setYear(datePicker.getYear());
        user.setMonth(datePicker.getMonth());
        user.setDay(datePicker.getDay());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        // The picker closes after the request has been started.
        datePicker.dismiss();
    }
}
