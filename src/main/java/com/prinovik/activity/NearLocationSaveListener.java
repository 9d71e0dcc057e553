package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 地区点击事件
 */
class NearLocationSaveListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearLocationSaveListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Region and city are copied together before the label refreshes.
        activity.filter.region = activity.locationDialog.getRegion();
        activity.filter.city = activity.locationDialog.getCity();
        activity.updateLocationLabel(true);
        activity.locationDialog.dismiss();
    }
}
