/*
 * A click listener that closes the held PhotoChooserActivity by calling finish; it sets no result
 * itself.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在编辑图片窗口中取消按钮所触发的方法
 */
class ChooserCancelClick implements View.OnClickListener {
	//声明PhotoChooserActivity类的对象
	final PhotoChooserActivity activity;

	ChooserCancelClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//执行关闭动作
	public void onClick(View arg0) {
		activity.finish();
	}

}
