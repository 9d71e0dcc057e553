/*
 * Click listener that closes the report screen by calling the activity's finishWithResult,
 * whichever view was clicked.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoReportCancelClickListener implements View.OnClickListener {
    final UserInfoPhotoReportActivity_ activity;
    
    PhotoReportCancelClickListener(UserInfoPhotoReportActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
