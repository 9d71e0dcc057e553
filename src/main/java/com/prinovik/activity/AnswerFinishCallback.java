/*
 * Handles the server's reply to the final submission on PaopaoAnsweringActivity. The loading
 * dialog is always dismissed first, and a null reply stops there silently. A status of success, in
 * any letter case, opens the finish screen with a missing secret passed as 0; any other status
 * toasts the server message and the activity stays open.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * All answers are in: the finish screen opens with the user's privacy mode, and the questions close.
 */
class AnswerFinishCallback extends ResponseCallback {
	final PaopaoAnsweringActivity activity;

	AnswerFinishCallback(PaopaoAnsweringActivity activity) {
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
			Integer secret = activity.app.getCurrentUser().getSecret();
			ActivityNavigator.start(activity, PaopaoAnswerFinishActivity_.class, "secretFlag", secret == null ? 0 : secret);
			activity.finish();
		} else {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
