/*
 * Click listener that calls the activity's onReportClicked for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomImageSecondClickListener implements View.OnClickListener {
    final UserInfoZoomImageActivity_ activity;
    
    ZoomImageSecondClickListener(UserInfoZoomImageActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onReportClicked();
    }
}
