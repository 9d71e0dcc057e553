/*
 * Finishes mobile binding once the server replies, always dismissing the loading dialog first.
 * Only a non-null reply with status "success" goes further: it shows the message, sets hasChanged,
 * hands the typed number back as the "data" result and closes the activity.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBindUser;

class BindMobileSubmitCallback extends ResponseCallback {
	final MeSettingAccountBindMobileActivity activity;

	BindMobileSubmitCallback(MeSettingAccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseBindUser response = (ApiJsonResponseBindUser) json;
		
		if (response != null && "success".equalsIgnoreCase(response.getStatus()) == true) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			
			activity.hasChanged = true;
			// This is set before finish() so the caller's onActivityResult receives the number.
			ActivityNavigator.setResult(activity, Activity.RESULT_OK, "data", activity.mobileInput.getText().toString());
			activity.finish();
		} else {
			
		}
	}

}
