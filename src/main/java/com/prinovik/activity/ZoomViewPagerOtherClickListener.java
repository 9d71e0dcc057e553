/*
 * Click listener that calls the activity's praise method for any click, keeping no state besides
 * the activity.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomViewPagerOtherClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity_ activity;
    
    ZoomViewPagerOtherClickListener(UserInfoZoomViewPagerImageActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.praise();
    }
}
