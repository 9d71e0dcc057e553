/*
 * Response callback bound to the task detail screen that overrides no method, so it keeps
 * ResponseCallback's own behavior.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

/**
 * The profile task screen makes no request, so nothing is delivered here.
 */
class DetailInfoDataListener extends ResponseCallback {
	final PaopaoTaskDetailInfoActivity activity;

	DetailInfoDataListener(PaopaoTaskDetailInfoActivity activity) {
		this.activity = activity;
	}
}
