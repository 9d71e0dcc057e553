/*
 * Camera shutter callback that only writes a debug log entry each time the shutter fires.
 */
package com.prinovik.activity.ext;

import android.hardware.Camera;
import android.util.Log;

@SuppressWarnings("deprecation")
class ShutterSoundCallback implements Camera.ShutterCallback {

	final CameraActivity activity;
	
	ShutterSoundCallback(final CameraActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onShutter() {
		Log.d("ddd", "shutter");
	}

}
