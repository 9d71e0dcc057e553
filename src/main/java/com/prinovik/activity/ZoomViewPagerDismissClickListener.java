/*
 * Click listener that only dismisses the activity's action sheet, leaving the photo list and the
 * position unchanged.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomViewPagerDismissClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerDismissClickListener(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.actionSheet.dismiss();
    }
}
