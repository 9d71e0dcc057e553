/*
 * Closes the shared optionDialog used for height without touching the user, so the previous height
 * stays both locally and on the server.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 取消身高点击事件
 */
class HeightCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    HeightCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.optionDialog.dismiss();
    }
}
