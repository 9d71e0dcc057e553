/*
 * Handles the server's reply to a password change request made from MeChangePasswdActivity.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseXmppUser;

/**
 * Shows the server's message for a password change and closes the screen once it succeeded.
 */
class PasswordChangeCallback extends ResponseCallback {
	final MeChangePasswdActivity activity;

	PasswordChangeCallback(MeChangePasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		// The dialog is dismissed before the null check, so it also closes when no reply object
		// arrives.
		activity.loadingDialog.dismiss();
		ApiJsonResponseXmppUser res = (ApiJsonResponseXmppUser) result;
		if (res != null) {
			ToastUtil.makeToast(activity, res.getMessage(), Toast.LENGTH_SHORT).show();
			// The status check ignores case, so "SUCCESS" also closes the screen; any other status
			// leaves it open with the message shown.
			if ("success".equalsIgnoreCase(res.getStatus())) {
				activity.finish();
			}
		}
	}
}
