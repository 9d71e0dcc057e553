/*
 * Handles the reply to a request for a verification code. The loading dialog is closed first, then
 * the user sees either the server's failure message or a prompt to check for the code.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ForgotVerifyCodeCallback extends ResponseCallback {

	final UserForgotVerifyActivity owner;

	ForgotVerifyCodeCallback(UserForgotVerifyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {

		if (owner.loadingDialog != null)
			owner.loadingDialog.dismiss();

		ApiJsonResponse response = (ApiJsonResponse) obj;
		// A null reply only closes the dialog; no toast is shown for it.
		if (obj == null || !response.getStatus().equalsIgnoreCase("success")) {
			if (response != null)
				ToastUtil.makeToast(owner.activity, response.getMessage(),
						Toast.LENGTH_SHORT).show();
		} else {
			ToastUtil.makeToast(owner.activity, "请查收验证码", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
