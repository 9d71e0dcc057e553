/*
 * Handles the SMS-send reply that BindMobileVerifyCallback chains after a successful check, and
 * reaches the mobile bind activity through that parent. It closes the loading dialog the parent
 * left open, then either shows the error or starts the countdown.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class BindMobileBindCallback extends ResponseCallback {
	final BindMobileVerifyCallback parent;

	BindMobileBindCallback(BindMobileVerifyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(Object json) {
		parent.activity.loadingDialog.dismiss();
		ApiJsonResponse response = (ApiJsonResponse) json;
		if (response == null) {
			return;
		}
		
		//接口调用失败
		if ("success".equalsIgnoreCase(response.getStatus()) == false) {
			ToastUtil.makeToast(parent.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// Sets 60 one-second ticks for the activity's countdownTask; sendCount records each
			// code sent.
			parent.activity.retryCount = 60;
			parent.activity.sendCount ++;
			parent.activity.handler.postDelayed(parent.activity.countdownTask, 1000);
		}
	}

}
