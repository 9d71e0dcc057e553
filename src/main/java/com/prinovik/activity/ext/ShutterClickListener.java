/*
 * Click handler that calls reopenCamera on the held CameraActivity_ instance for every click.
 */
package com.prinovik.activity.ext;

import android.view.View;

class ShutterClickListener implements View.OnClickListener {

	final CameraActivity_ activity;
	
	ShutterClickListener(CameraActivity_ _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.reopenCamera();
	}

}
