/*
 * Handles the JPEG bytes from a camera capture. It releases the camera, writes the bytes to an
 * internal temp file, and passes that file to compressToInternalFile with the argument 60. The
 * returned path is stored in the activity's photoPath. On any exception the stack trace is printed
 * and photoPath is left unchanged.
 */
package com.prinovik.activity.ext;

import android.hardware.Camera;
import android.util.Log;

import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.api.request.DictionaryConfig;

class PictureTakenCallback implements Camera.PictureCallback {

	final CameraActivity activity;
	
	PictureTakenCallback(final CameraActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Log.d("ddd", "jpeg");
		try {
			activity.releaseCamera();
			activity.photoPath = PhotoFileUtils.compressToInternalFile(activity,
					PhotoFileUtils.saveBytesToInternal(activity,
							data, DictionaryConfig.tempCameraPhotoFileName), 60);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
