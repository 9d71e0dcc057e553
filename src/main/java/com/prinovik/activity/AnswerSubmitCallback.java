/*
 * Takes the server's reply to one saved answer. The loading dialog always closes and a null reply
 * stops there; success, in any letter case, advances through nextQuestion, and anything else
 * toasts the server message without moving on.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * The written answer is saved: the next question follows.
 */
class AnswerSubmitCallback extends ResponseCallback {
	final PaopaoAnsweringActivity activity;

	AnswerSubmitCallback(PaopaoAnsweringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponse response = (ApiJsonResponse) result;
		if (response == null) {
			return;
		}
		if ("success".equalsIgnoreCase(response.getStatus())) {
			activity.nextQuestion();
		} else {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
