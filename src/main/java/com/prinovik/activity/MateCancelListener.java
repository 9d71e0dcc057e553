/*
 * Closes hopeDialog when choosing dating intentions is cancelled; the user's mate fields and the
 * server are left unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 取消交友意向点击事件
 */
class MateCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    MateCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hopeDialog.dismiss();
    }
}
