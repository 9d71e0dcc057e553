/*
 * A click listener that finishes the held PhotoChooserActivity on every click, setting no result
 * itself.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在PhotoChooserActivty中取消按钮的触发方法
 */
class ChooserCloseClickAlt implements View.OnClickListener {
	//创建类PhotoChooserActivty的实例
	final PhotoChooserActivity activity;

	ChooserCloseClickAlt(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//覆盖  取消结束当前窗口的方法
	public void onClick(View arg0) {
		activity.finish();
	}

}
