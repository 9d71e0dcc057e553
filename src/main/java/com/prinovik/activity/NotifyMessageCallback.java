/*
 * Settles a message-notification toggle after the server replies; a success saves messageBox's
 * state under "message" in the settings.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class NotifyMessageCallback extends ResponseCallback {
	final MeSettingNotifyActivity activity;

	NotifyMessageCallback(MeSettingNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		ApiJsonResponse response = (ApiJsonResponse) json;
		
		if (response != null && "success".equalsIgnoreCase(response.getStatus()) == true) {
			activity.settings.setBoolean("message", activity.messageBox.isChecked());
		} else {
			// A null or failed reply flips messageBox back, undoing the user's change so the box
			// matches the saved setting.
			activity.messageBox.setChecked(activity.messageBox.isChecked() ? false : true);
		}
	}
}
