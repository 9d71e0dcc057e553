/*
 * A click listener that asks the held PhotoChooserActivity to crop from its content using that
 * activity's crop size.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在编辑照片按钮的触发方法，点击开始编辑图片
 */
class ChooserConfirmClick implements View.OnClickListener {
	final PhotoChooserActivity activity;

	ChooserConfirmClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	/**
	 * cropWidth and cropHeight are read at click time, so changes to them before the click take
	 * effect.
	 */
	public void onClick(View arg0) {
		activity.startCropFromContent(activity.cropWidth, activity.cropHeight);
	}

}
