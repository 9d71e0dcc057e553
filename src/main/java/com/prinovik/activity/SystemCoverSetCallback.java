/*
 * Handles the reply to setting a built-in cover from MeCoverChangeSelectPaopaoActivity. The
 * progress dialog closes first, and the server's message is shown for every status.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.content.Intent;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * Once the server has set the built-in cover, closes the gallery with "paopao" marking the
 * result as a built-in cover.
 */
class SystemCoverSetCallback extends ResponseCallback {
	final MeCoverChangeSelectPaopaoActivity activity;

	SystemCoverSetCallback(MeCoverChangeSelectPaopaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.progressDialog.dismiss();
		ApiJsonResponse response = (ApiJsonResponse) result;
		if (response == null) {
			return;
		}
		ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		// Only a success status sets RESULT_OK and finishes. On failure the gallery stays open,
		// and this reply gives the caller no result.
		if ("success".equalsIgnoreCase(response.getStatus())) {
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("paopao", true));
			activity.finish();
		}
	}
}
