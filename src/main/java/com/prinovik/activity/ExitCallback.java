/*
 * Takes the reply to the exit request for MeSettingExitActivity, treats it as an ApiJsonResponse,
 * and returns early if it is null or not "success".
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ExitCallback extends ResponseCallback {
	final MeSettingExitActivity activity;

	ExitCallback(MeSettingExitActivity activity) {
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
