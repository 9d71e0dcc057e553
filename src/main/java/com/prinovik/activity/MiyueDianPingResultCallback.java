/*
 * Passes the business search reply to a new BusinessLoadTask of the DianPing activity, so the
 * handling of the reply happens in that task and not here.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.ResponseFindBusiness;

class MiyueDianPingResultCallback extends ResponseCallback{

	final MiyueDianPingActivity activity;

	MiyueDianPingResultCallback(MiyueDianPingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object object) {
		ResponseFindBusiness response = (ResponseFindBusiness) object;
		activity.new BusinessLoadTask().execute(response);
		
	}

}
