/*
 * A click listener that asks the held PhotoChooserActivity to start the camera, passing it the
 * fixed value 1012.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在photoChooserActivity中启动相机的按钮
 */
class ChooserAlbumClick implements View.OnClickListener {
	//创建类photoChooserActivity的一个实例
	final PhotoChooserActivity activity;

	ChooserAlbumClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//启动相机
	public void onClick(View arg0) {
		activity.startCamera(1012);
	}

}
