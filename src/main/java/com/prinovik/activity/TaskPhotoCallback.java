/*
 * Keeps a PaopaoTaskPhotoActivity reference but overrides no ResponseCallback method, so it adds
 * no behaviour of its own.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

/**
 * The photo task screen makes no request, so nothing is delivered here.
 */
class TaskPhotoCallback extends ResponseCallback {
	final PaopaoTaskPhotoActivity activity;

	TaskPhotoCallback(PaopaoTaskPhotoActivity activity) {
		this.activity = activity;
	}
}
