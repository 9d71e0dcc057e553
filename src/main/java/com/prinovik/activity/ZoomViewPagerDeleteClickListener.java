/*
 * Click listener that dismisses the activity's action sheet, then asks the photo API to delete the
 * photo at the activity's current position.
 */
package com.prinovik.activity;

import android.view.View;

class ZoomViewPagerDeleteClickListener implements View.OnClickListener {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerDeleteClickListener(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.actionSheet.dismiss();
        // The reply handler receives this listener and reaches the activity through its activity
        // field.
        activity.photoApi.deletePhoto(
                activity.photos.get(activity.position).getPid(),
                new ZoomViewPagerDeleteResponseHandler(this));
    }
}
