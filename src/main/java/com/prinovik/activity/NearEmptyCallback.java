/*
 * Response callback for NearActivityNew requests whose reply is not needed; it ignores every
 * response, null included.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

class NearEmptyCallback extends ResponseCallback {
	final NearActivityNew activity;
	
	NearEmptyCallback(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// 回调函数什么也不干
	}
}
