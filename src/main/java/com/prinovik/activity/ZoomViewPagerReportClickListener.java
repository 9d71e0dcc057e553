/*
 * Click listener that opens UserInfoPhotoReportActivity_ for a result with request code 4003. It
 * passes the photo at the activity's current position under the key dataPid.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class ZoomViewPagerReportClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerReportClickListener(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        ActivityNavigator.startForResult(activity,
                UserInfoPhotoReportActivity_.class, 4003,
                "dataPid", activity.photos.get(activity.position));
    }
}
