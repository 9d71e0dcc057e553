/*
 * Passes the paged miyue list reply to a new MiyueListTask of the activity, which handles it.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;

class MiyueListCallback extends ResponseCallback {

	final MiyueActivity activity;
	MiyueListCallback(MiyueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object object) {
		ApiJsonResponsePageMiyueList response = (ApiJsonResponsePageMiyueList)object;
		activity.new MiyueListTask().execute(response);
	}

}
