/*
 * A click listener that asks the held PhotoChooserActivity to start the camera, passing the fixed
 * value 1007.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在PhotoChooserActivty中启动相机的按钮
 */
class ChooserOtherClick implements View.OnClickListener {
	//创建PhotoChooserActivty类的实例
	final PhotoChooserActivity activity;

	ChooserOtherClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//启动相机
	public void onClick(View arg0) {
		activity.startCamera(1007);
	}

}
