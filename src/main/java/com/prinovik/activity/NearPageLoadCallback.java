/*
 * Hands each page-of-users reply, null included, to a new UserListRefreshTask of the activity,
 * which executes with that reply.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

class NearPageLoadCallback extends ResponseCallback {
	final NearActivityNew activity;
	
	NearPageLoadCallback(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		ApiJsonResponsePageUserList response2 = (ApiJsonResponsePageUserList) response;
		activity.new UserListRefreshTask().execute(response2);
	}
	
}
