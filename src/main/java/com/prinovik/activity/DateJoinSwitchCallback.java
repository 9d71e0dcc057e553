/*
 * Handles the server reply to a change of the date-join notification switch. A "success" status,
 * compared without case, stores the box's current checked state under "date_join". A null reply or
 * any other status inverts the box back and leaves the stored setting unchanged.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class DateJoinSwitchCallback extends ResponseCallback{

		final MeSettingNotifyActivity activity;

		DateJoinSwitchCallback(MeSettingNotifyActivity activity) {
			this.activity = activity;
		}
		@Override
        public void onResponse(Object responseBody){
           
            ApiJsonResponse response = (ApiJsonResponse) responseBody;
           
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            	activity.settings.setBoolean("date_join",activity.dateJoinBox.isChecked());
            	
            } else {
            	activity.dateJoinBox.setChecked(!activity.dateJoinBox.isChecked());
            }
           
        }

	}
