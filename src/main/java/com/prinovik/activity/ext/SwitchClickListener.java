/*
 * Click handler that calls cancel on the held CameraActivity_ instance for every click on its
 * view.
 */
package com.prinovik.activity.ext;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
	final CameraActivity_ activity;

	SwitchClickListener(final CameraActivity_ _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancel();
	}

}
