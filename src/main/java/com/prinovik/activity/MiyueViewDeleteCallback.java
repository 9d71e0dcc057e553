/*
 * Handles the reply to the cancel-date request issued by the delete listener, reaching the view
 * activity through that listener.
 */
package com.prinovik.activity;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class MiyueViewDeleteCallback extends ResponseCallback {
	final MiyueViewDeleteListener listener;

	MiyueViewDeleteCallback(MiyueViewDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(Object results) {
		ApiJsonResponse response = (ApiJsonResponse) results;

		if (response != null) {
			// Any non-null reply toasts the server message with the long duration (1).
			ToastUtil.makeToast(this.listener.activity,
					response.getMessage(), 1).show();

			if (response.getStatus().equalsIgnoreCase("success")) {
				// On success the date status is set to 0 locally and the buttons are redrawn from
				// it, with no reload from the server.
				this.listener.activity.miyue.setDatestatus(0);
				this.listener.activity.refreshButtons();
			}
		}
	}
}
