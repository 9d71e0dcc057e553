/*
 * Receives a mobile code response for MeSettingAccountBindMobileActivity. It returns early when
 * the reply is null or its status is not "success" in any letter case.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class BindMobileCodeCallback extends ResponseCallback {
	final MeSettingAccountBindMobileActivity activity;

	BindMobileCodeCallback(MeSettingAccountBindMobileActivity activity) {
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
