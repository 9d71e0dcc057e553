/*
 * Handles the reply to an email verification-code request from MeSettingAccountBindEmailActivity.
 * It closes the loading dialog first. A failed reply shows the server message, and a successful
 * one starts the one-second resend countdown.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class BindEmailCodeCallback extends ResponseCallback {
	final MeSettingAccountBindEmailActivity activity;

	BindEmailCodeCallback(MeSettingAccountBindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		activity.loadingDialog.dismiss();
		ApiJsonResponse response = (ApiJsonResponse) json;
		if (response == null) {
			return;
		}
		
		//接口调用失败
		if ("success".equalsIgnoreCase(response.getStatus()) == false) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// Every success restarts the countdown from 60. sendCount records how many codes have
			// been sent, and the first tick runs 1000 ms later.
			activity.countdown = 60;
			activity.sendCount ++;
			activity.handler.postDelayed(activity.countdownRunnable, 1000);
		}
	}

}
