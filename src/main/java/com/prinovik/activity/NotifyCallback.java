/*
 * Takes the reply to a notification setting request for MeSettingNotifyActivity and returns early
 * when it is null or its status is not "success".
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class NotifyCallback extends ResponseCallback {
	final MeSettingNotifyActivity activity;

	NotifyCallback(MeSettingNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		ApiJsonResponse response = (ApiJsonResponse) json;
		if (response == null
				|| "success".equalsIgnoreCase(response.getStatus()) == false) {
			return;
		}
		
	}
}
