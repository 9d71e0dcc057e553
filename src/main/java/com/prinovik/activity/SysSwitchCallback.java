/*
 * Handles the server reply to a change of the system notification switch. A "success" status,
 * compared without case, stores the box's checked state under "sys". A null reply or any other
 * status inverts the box and keeps the stored setting.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class SysSwitchCallback extends ResponseCallback{

		final MeSettingNotifyActivity activity;

		SysSwitchCallback(MeSettingNotifyActivity activity) {
			this.activity = activity;
		}
		@Override
        public void onResponse(Object responseBody){
            ApiJsonResponse response = (ApiJsonResponse) responseBody;
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            	activity.settings.setBoolean("sys",activity.sysBox.isChecked());
            	
            } else {
            	activity.sysBox.setChecked(!activity.sysBox.isChecked());
            }
           
        }

	}
