/*
 * Closes locationDialog on cancel, leaving filter.startTime, filter.endTime and the location label
 * as they were.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 地区取消点击事件
 */
class NearLocationCancelListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearLocationCancelListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.locationDialog.dismiss();
    }
}
