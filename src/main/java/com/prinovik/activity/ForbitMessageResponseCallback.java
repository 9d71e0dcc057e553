/*
 * Handles the reply to a ForbitMessage request. The loader is dismissed and the server message is
 * shown whatever the status. On success the user is logged out, ForbitMessageStateActivity_ is
 * started and this activity finishes.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ForbitMessageResponseCallback extends ResponseCallback {
	final ForbitMessage activity;

	ForbitMessageResponseCallback(ForbitMessage activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingHelper.dismiss();

		ApiJsonResponse response = (ApiJsonResponse) result;

		ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT)
				.show();
		if ("success".equalsIgnoreCase(response.getStatus())) {
			// Logout runs before the state screen starts.
			activity.logout();
			ActivityNavigator.start(activity,
					ForbitMessageStateActivity_.class);
			activity.finish();
		}
	}

}
