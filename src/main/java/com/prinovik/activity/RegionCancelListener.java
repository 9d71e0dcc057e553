/*
 * Closes areaDialog when region selection is cancelled; the user's province, city and district
 * stay as they were.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 取消地区选择点击事件
 */
class RegionCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    RegionCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.areaDialog.dismiss();
    }
}
