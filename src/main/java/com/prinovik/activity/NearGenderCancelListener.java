/*
 * Closes genderDialog on cancel; filter.path keeps its earlier value, so the gender filter and its
 * label are unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 性别取消点击事件
 */
class NearGenderCancelListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearGenderCancelListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.genderDialog.dismiss();
    }
}
