/*
 * Closes the activity's shared textDialog when editing the personal statement is cancelled, so the
 * typed text is discarded unsaved.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 修改个人说明取消点击事件
 */
class ExplainCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    ExplainCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.textDialog.dismiss();
    }
}
