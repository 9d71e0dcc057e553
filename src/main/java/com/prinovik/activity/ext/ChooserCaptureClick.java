/*
 * A click listener that calls startPickPhoto with 1013 on the held PhotoChooserActivity.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在photoChooserActivity中选取图片，与ChooserAppPickClickWithToast相同但不捕获异常
 */
class ChooserCaptureClick implements View.OnClickListener {
	//创建类photoChooserActivity的一个实例
	final PhotoChooserActivity activity;

	ChooserCaptureClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//选取图片
	public void onClick(View v) {
		activity.startPickPhoto(1013);
	}

}
