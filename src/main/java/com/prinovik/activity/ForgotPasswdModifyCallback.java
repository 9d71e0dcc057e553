/*
 * Handles the server reply to a password change. Any non-null reply shows its message, and only a
 * success status moves on to the login screen.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ForgotPasswdModifyCallback extends ResponseCallback {

	final UserForgotModifyPasswdActivity owner;

	ForgotPasswdModifyCallback(UserForgotModifyPasswdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {

		ApiJsonResponse response = (ApiJsonResponse) obj;
		if (response != null)
			ToastUtil.makeToast(owner.activity, response.getMessage(),
					Toast.LENGTH_SHORT).show();

		// A null reply shows nothing and stays on this screen; the status is compared ignoring
		// case.
		if (response != null
				&& "success".equalsIgnoreCase(response.getStatus()))
			owner.goToLogin();
	}
}
