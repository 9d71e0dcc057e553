/*
 * Handles the reply to a feedback submission. The progress dialog is always dismissed, and a
 * success status finishes the activity. The server message is shown as a toast for any non-null
 * reply, successful or not.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class SuggestSubmitCallback extends ResponseCallback{

	final MeSettingSuguestActivity activity;

	SuggestSubmitCallback(MeSettingSuguestActivity activity) {
		this.activity = activity;
	}
	@Override
    public void onResponse(Object responseBody){
        activity.progressDialog.dismiss();
        ApiJsonResponse response = (ApiJsonResponse) responseBody;
        if (response != null) {
        	if ("success".equalsIgnoreCase(response.getStatus())) {
        		activity.finish();
        	} 
        	ToastUtil.makeToast(activity,response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
