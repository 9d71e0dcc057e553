/*
 * Click listener that calls the activity's close for any click on its view.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomImageFirstClickListener implements View.OnClickListener {
    final UserInfoZoomImageActivity_ activity;
    
    ZoomImageFirstClickListener(UserInfoZoomImageActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.close();
    }
}
