/*
 * A click listener that asks the held PhotoChooserActivity to crop its image at the activity's
 * crop size.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 按裁剪尺寸裁剪图片的按钮
 */
class ChooserSubmitClick implements View.OnClickListener {
	final PhotoChooserActivity activity;

	ChooserSubmitClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	// 按裁剪尺寸裁剪图片
	public void onClick(View arg0) {
		activity.startCropImage(activity.cropWidth, activity.cropHeight);
	}

}
