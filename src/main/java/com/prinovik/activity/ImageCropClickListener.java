/*
 * Click handler that shows the crop screen's cancel confirmation dialog instead of leaving at
 * once.
 */
package com.prinovik.activity;

import android.view.View;

class ImageCropClickListener implements View.OnClickListener {
	final ImageFilterCropActivity activity;

	ImageCropClickListener(ImageFilterCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCancelDialog();
	}
}
