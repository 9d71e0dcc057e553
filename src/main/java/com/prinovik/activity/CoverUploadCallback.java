/*
 * Response handler for the cover upload that stays silent both on success and on a null reply.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * The screen hands the new cover back and closes while the upload runs; only a failed upload is
 * reported.
 */
class CoverUploadCallback extends ResponseCallback {
	final MeCoverChangeSelectActivity activity;

	CoverUploadCallback(MeCoverChangeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		ApiJsonResponse response = (ApiJsonResponse) result;
		if (response != null && !"success".equalsIgnoreCase(response.getStatus())) {
			// Uses the application context, so the toast can still show after the activity has
			// finished.
			ToastUtil.makeToast(activity.getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
