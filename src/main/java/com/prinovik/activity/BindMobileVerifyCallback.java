/*
 * First step of binding a mobile number. When the check succeeds, it asks userApi to send a "bind"
 * SMS to the typed number and passes itself to BindMobileBindCallback, which dismisses the loading
 * dialog later.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class BindMobileVerifyCallback extends ResponseCallback {
	final MeSettingAccountBindMobileActivity activity;

	BindMobileVerifyCallback(MeSettingAccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		ApiJsonResponse response = (ApiJsonResponse) json;
		
		if (response != null && "success".equalsIgnoreCase(response.getStatus()) == true) {
			activity.userApi.sendSms(activity.mobileInput.getText().toString(), "bind", new BindMobileBindCallback(this));
		} else {
			// Only failures close the dialog here. On success it stays up until the chained SMS
			// reply arrives.
			activity.loadingDialog.dismiss();
			if (response != null) {
				ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
