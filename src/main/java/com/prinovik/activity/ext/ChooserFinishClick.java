/*
 * A click listener that closes the held PhotoChooserActivity by calling finish; no result is set
 * here.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在PhotoChooserActivty中关闭此窗口的按钮
 */
class ChooserFinishClick implements View.OnClickListener {
	//声明PhotoChooserActivty类的对象
	final PhotoChooserActivity activity;

	ChooserFinishClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//关闭窗口
	public void onClick(View arg0) {
		activity.finish();
	}

}
