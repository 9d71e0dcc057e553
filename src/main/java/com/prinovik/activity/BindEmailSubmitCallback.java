/*
 * Completes email binding. On a successful reply it shows the server message, marks the activity
 * as bound, returns the entered email to the caller and closes the screen.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBindUser;

class BindEmailSubmitCallback extends ResponseCallback {
	final MeSettingAccountBindEmailActivity activity;

	BindEmailSubmitCallback(MeSettingAccountBindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseBindUser response = (ApiJsonResponseBindUser) json;

		// A null or failed reply leaves the screen open with no message; the dialog was already
		// dismissed above.
		if (response == null || "success".equalsIgnoreCase(response.getStatus()) == false) return;
		
		ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();

		activity.bindSucceeded = true;
		// The result has to be set before finish() so that the caller's onActivityResult receives
		// the email under the "data" key.
		ActivityNavigator.setResult(activity,
				Activity.RESULT_OK, "data", activity.emailInput.getText().toString());
		activity.finish();
	}
}
