/*
 * Click handler that asks the cropper to rotate the image by 90 degrees on each click.
 */
package com.prinovik.activity;

import android.view.View;

class ImageCropRotateClickListener implements View.OnClickListener {
	final ImageFilterCropActivity activity;

	ImageCropRotateClickListener(ImageFilterCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropper.rotate(90.0F);
	}
}
