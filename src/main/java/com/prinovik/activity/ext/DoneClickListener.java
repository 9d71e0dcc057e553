/*
 * Click handler that forwards every click on its view to the held CameraActivity_ instance's
 * capture method.
 */
package com.prinovik.activity.ext;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

	final CameraActivity_ activity;

	DoneClickListener(final CameraActivity_ _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.capture();
	}
}
