/*
 * Click listener that opens the activity's action sheet through showActionSheet for any clicked
 * view.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomViewPagerFirstClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerFirstClickListener(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showActionSheet();
    }
}
