/*
 * Handles the reply to ResendClickListener's request by showing its server message as a short
 * toast. It reaches the activity through the listener's adapter.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ResendResponseCallback extends ResponseCallback {

	final ResendClickListener owner;
	ResendResponseCallback(ResendClickListener owner){
		this.owner =owner;
	}
	
	@Override
	public void onResponse(Object response) {
		// Assumes the response is an ApiJsonResponse; any other type throws ClassCastException. A
		// null response shows nothing.
		ApiJsonResponse apiResponse = (ApiJsonResponse) response;
		if (null != apiResponse) {
			ToastUtil.makeToast(this.owner.adapter.activity, apiResponse.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}

}
