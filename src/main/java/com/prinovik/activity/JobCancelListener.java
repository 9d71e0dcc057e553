/*
 * Closes the shared optionDialog opened for the job choice; nothing is written to the user or sent
 * to the server.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 取消保存工作点击事件
 */
class JobCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    JobCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.optionDialog.dismiss();
    }
}
