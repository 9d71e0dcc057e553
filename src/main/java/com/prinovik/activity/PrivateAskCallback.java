/*
 * Handles the reply to a request for another user's answers from PaopaoAnswerViewActivity. The
 * loading dialog closes first, then the code either lists the returned answers or shows the
 * server's message.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseAskSee;

/**
 * Shows the answers the other user has made visible and tells that the private ones need their
 * consent.
 */
class PrivateAskCallback extends ResponseCallback {
	final PaopaoAnswerViewActivity activity;

	PrivateAskCallback(PaopaoAnswerViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseAskSee response = (ApiJsonResponseAskSee) result;
		if (response == null) {
			return;
		}
		// A success status with no data is treated as a failure and only shows the server's
		// message.
		if (!"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// A null list skips showAnswers, but the privateHint toast below still appears.
			if (response.getData().getList() != null) {
				activity.showAnswers(response.getData().getList());
			}
			ToastUtil.makeToast(activity, activity.privateHint, Toast.LENGTH_SHORT).show();
		}
	}
}
