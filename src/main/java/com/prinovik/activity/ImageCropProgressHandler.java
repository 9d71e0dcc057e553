/*
 * Shows the crop progress bar on message 0 and hides it on message 1.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageCropProgressHandler extends Handler {
	final ImageFilterCropActivity activity;

	ImageCropProgressHandler(ImageFilterCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressBar.setVisibility(View.VISIBLE);
			break;
		case 1:
			// Pending code-0 messages are dropped first, so a queued show cannot bring the bar
			// back after it is hidden.
			activity.cropHandler.removeMessages(0);
			activity.progressBar.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
