/*
 * Handles the server reply to a photo report. The progress bar is hidden on every reply. A success
 * status marks the report as sent on both the activity and its photo, and switches the label text,
 * colour and button icon to the reported look; any other status shows the server message in the
 * label instead.
 */
package com.prinovik.activity;

import android.util.Log;
import android.view.View;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class PhotoReportResponseHandler extends ResponseCallback {
    final UserInfoPhotoReportActivity activity;
    
    PhotoReportResponseHandler(UserInfoPhotoReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        activity.progressBar.setVisibility(View.GONE);
        // A null response stops after the progress bar is hidden, so the label keeps its earlier
        // text.
        if (response != null) {
            // The status check ignores case, so both "success" and "SUCCESS" count as success.
            if ("success".equalsIgnoreCase(response.getStatus())) {
                activity.reportText.setText("\u4e3e\u62a5\u5b8c\u6210");
                activity.reportText.setTextColor(activity
                        .getResources().getColor(R.color.yellow_reported));
                activity.reportSent = true;
                activity.photo.setReported(1);
                activity.reportButton
                        .setImageResource(R.drawable.report_icon_b);
            } else {
                Log.i("tag", response.getMessage());
                activity.reportText.setText(response.getMessage());
            }
        }
    }
}
