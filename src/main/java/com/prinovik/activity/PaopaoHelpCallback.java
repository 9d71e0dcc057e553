/*
 * Callback for PaopaoHelpActivity requests that discards every response, null or not.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

class PaopaoHelpCallback extends ResponseCallback {
	final PaopaoHelpActivity activity;
	
	PaopaoHelpCallback(PaopaoHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
	}
}
