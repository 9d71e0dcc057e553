/*
 * Handles the server reply to a change of the fans notification switch. A "success" status,
 * compared without case, persists the box's checked state under "fans". For a null reply or any
 * other status, the stored value is left alone and the box is inverted.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class FansSwitchCallback extends ResponseCallback{

		final MeSettingNotifyActivity activity;

		FansSwitchCallback(MeSettingNotifyActivity activity) {
			this.activity = activity;
		}
		@Override
        public void onResponse(Object responseBody){
            ApiJsonResponse response = (ApiJsonResponse) responseBody;
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            	activity.settings.setBoolean("fans",activity.fansBox.isChecked());
            	
            } else {
            	// Revert the switch when the server rejected the change or gave no reply
            	activity.fansBox.setChecked(!activity.fansBox.isChecked());
            }
           
        }

}
