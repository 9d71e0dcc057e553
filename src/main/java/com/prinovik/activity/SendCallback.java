/*
 * Shows the server's reply to a request from PaopaoAnswerViewApply2Activity. A null reply is
 * ignored without any feedback.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * Shows the server's answer to the gift sent with the request and closes the screen once it is
 * accepted.
 */
class SendCallback extends ResponseCallback {
	final PaopaoAnswerViewApply2Activity activity;

	SendCallback(PaopaoAnswerViewApply2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		ApiJsonResponse response = (ApiJsonResponse) result;
		if (response == null) {
			return;
		}
		// The message is shown for every status, including success, before the screen may finish.
		ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		if ("success".equalsIgnoreCase(response.getStatus())) {
			activity.finish();
		}
	}
}
