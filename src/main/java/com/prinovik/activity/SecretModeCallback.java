/*
 * Applies the server's reply to a privacy mode change from PaopaoAnswerSecretActivity. The loading
 * dialog closes first, and the server's message is shown when the status is not success.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * Stores the privacy mode the server accepted on the current user; a first choice goes on to
 * the questions, a changed one redraws the choice.
 */
class SecretModeCallback extends ResponseCallback {
	final PaopaoAnswerSecretActivity activity;

	SecretModeCallback(PaopaoAnswerSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponse response = (ApiJsonResponse) result;
		if (response == null) {
			return;
		}
		if (!"success".equalsIgnoreCase(response.getStatus())) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// The mode is written locally only after the server accepts it, so a refused change
			// leaves the current user's secret as it was.
			activity.app.getCurrentUser().setSecret(activity.mode);
			if (activity.isFirst) {
				activity.bt_next();
			} else {
				activity.setupViews();
			}
		}
	}
}
