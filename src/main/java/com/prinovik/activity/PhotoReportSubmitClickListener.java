/*
 * Click listener that triggers the activity's submitReport for any click, keeping no state besides
 * the activity reference.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoReportSubmitClickListener implements View.OnClickListener {
    final UserInfoPhotoReportActivity_ activity;
    
    PhotoReportSubmitClickListener(UserInfoPhotoReportActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitReport();
    }
}
