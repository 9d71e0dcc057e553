/*
 * Receives a user-info response for MeSettingAccountBindMobileActivity and casts it to
 * ApiJsonResponseUser. It returns early when the reply is null or its status differs from
 * "success", ignoring case.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

class BindMobileUserCallback extends ResponseCallback {
	final MeSettingAccountBindMobileActivity activity;

	BindMobileUserCallback(MeSettingAccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object json) {
		ApiJsonResponseUser response = (ApiJsonResponseUser) json;
		if (response == null
				|| "success".equalsIgnoreCase(response.getStatus()) == false) {
			return;
		}
		
	}
}
