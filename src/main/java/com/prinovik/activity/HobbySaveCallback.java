/*
 * Response handler for saving the hobby: it closes the loading dialog, then toasts the server
 * message on failure, or updates the user and returns RESULT_OK.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

/**
 * Handles the hobby save reply: a saved hobby goes into the current user and the editor closes.
 */
class HobbySaveCallback extends ResponseCallback {
	final MeChangeDetailHobbyActivity activity;

	HobbySaveCallback(MeChangeDetailHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseReward response = (ApiJsonResponseReward) results;
		// A null reply only closes the dialog; no toast is shown and the editor stays open.
		if (response != null) {
			if (!"success".equalsIgnoreCase(response.getStatus())) {
				ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				ToastUtil.makeToast(activity.getBaseContext(), "修改成功", Toast.LENGTH_SHORT).show();
				// Reads hobbyEdit again here, so the stored hobby is the field's text when the
				// reply arrives, not when the request was sent.
				activity.application.getCurrentUser().setHobby(activity.hobbyEdit.getText().toString());
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
	}
}
