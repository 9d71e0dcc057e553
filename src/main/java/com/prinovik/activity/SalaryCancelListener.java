/*
 * Closes the shared optionDialog when the salary choice is cancelled; nothing is written to the
 * user or sent.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 取消月薪选择点击事件
 */
class SalaryCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    SalaryCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.optionDialog.dismiss();
    }
}
