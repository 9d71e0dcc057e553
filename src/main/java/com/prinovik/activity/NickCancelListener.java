/*
 * Closes the shared textDialog when nickname editing is cancelled, so the typed text is dropped
 * and nothing is posted.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 修改昵称取消点击事件
 */
class NickCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    NickCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.textDialog.dismiss();
    }
}
