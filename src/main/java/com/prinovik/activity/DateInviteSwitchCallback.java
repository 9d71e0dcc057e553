/*
 * Handles the server reply to a change of the date-invite notification switch. A "success" status,
 * compared without case, stores the box's current checked state under "date_invite". A null reply
 * or any other status inverts the box and leaves the stored setting as it was.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class DateInviteSwitchCallback extends ResponseCallback{

		final MeSettingNotifyActivity activity;

		DateInviteSwitchCallback(MeSettingNotifyActivity activity) {
			this.activity = activity;
		}
		@Override
        public void onResponse(Object responseBody){
            ApiJsonResponse response = (ApiJsonResponse) responseBody;
           
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            	activity.settings.setBoolean("date_invite",activity.dateInviteBox.isChecked());
            } else {
            	activity.dateInviteBox.setChecked(!activity.dateInviteBox.isChecked());
            }
           
        }

}
