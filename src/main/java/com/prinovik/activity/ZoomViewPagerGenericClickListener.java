/*
 * Click listener that calls the activity's goBack for any click, keeping no state besides the
 * activity.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomViewPagerGenericClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity_ activity;
    
    ZoomViewPagerGenericClickListener(UserInfoZoomViewPagerImageActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
