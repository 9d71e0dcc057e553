/*
 * Writes the picked area into NearActivity's filter and refreshes the location label.
 */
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
        // The province id goes into filter.startTime and the city id into filter.endTime.
        activity.filter.startTime = activity.locationDialog.getProvinceId();
        activity.filter.endTime = activity.locationDialog.getCityId();
        activity.updateLocationLabel(true);
        activity.locationDialog.dismiss();
    }
}
