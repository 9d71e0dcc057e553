/*
 * Handles the server reply to a change of the shake notification switch. A "success" status,
 * compared without case, stores the box's checked state under "shake". A null reply or any other
 * status inverts the box and keeps the stored setting.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ShakeSwitchCallback extends ResponseCallback{

		final MeSettingNotifyActivity activity;

		ShakeSwitchCallback(MeSettingNotifyActivity activity) {
			this.activity = activity;
		}
		@Override
        public void onResponse(Object responseBody){
           
            ApiJsonResponse response = (ApiJsonResponse) responseBody;
           
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            	activity.settings.setBoolean("shake",activity.shakeBox.isChecked());
            } else {
                activity.shakeBox.setChecked(!activity.shakeBox.isChecked());
            }
           
        }

	}
