/*
 * Click handler that passes every click straight to the held CameraActivity_ instance's
 * confirmPhoto method.
 */
package com.prinovik.activity.ext;

import android.view.View;

class RetakeClickListener implements View.OnClickListener {
	final CameraActivity_ activity;
	
	RetakeClickListener(final CameraActivity_ _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.confirmPhoto();
	}

}
