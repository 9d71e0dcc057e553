/*
 * Response callback that ignores its reply, so requests sent with it have no visible effect when
 * they finish.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

class ForbitMessageEmptyCallback extends ResponseCallback {
	final ForbitMessage activity;

	ForbitMessageEmptyCallback(ForbitMessage activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
	}

}
