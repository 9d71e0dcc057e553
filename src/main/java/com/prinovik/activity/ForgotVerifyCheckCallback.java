/*
 * Handles the reply to the code check. It closes the loading dialog, then on success keeps the
 * returned string as the owner's token and opens the password-change step; a failure only shows
 * the server message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ForgotVerifyCheckCallback extends ResponseCallback {

	final UserForgotVerifyActivity owner;

	ForgotVerifyCheckCallback(UserForgotVerifyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {

		if (owner.loadingDialog != null)
			owner.loadingDialog.dismiss();

		ApiJsonResponse<String> response = (ApiJsonResponse<String>) obj;
		if (response != null && response.getStatus().equalsIgnoreCase("success")) {
			// The token is set before navigateToModifyPassword runs, so the next step is opened
			// with it already in place.
			this.owner.token = response.getData();
			this.owner.navigateToModifyPassword();
		} else if (response != null) {
			ToastUtil.makeToast(owner.activity, response.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
