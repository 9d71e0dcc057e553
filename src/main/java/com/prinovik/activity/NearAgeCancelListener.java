/*
 * Closes NearActivity's ageDialog on cancel without changing filter.width or filter.height, so the
 * age filter keeps its previous range.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 年龄取消点击事件
 */
class NearAgeCancelListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearAgeCancelListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.ageDialog.dismiss();
    }
}
