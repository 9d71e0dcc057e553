/*
 * A click listener that only asks PhotoSureActivity to show its cancel dialog; it finishes nothing
 * itself.
 */
package com.prinovik.activity.ext;

import android.view.View;

/**
 * 在PhotoSureActivity中取消按钮的方法
 */
class SureConfirmClick implements View.OnClickListener {
	//声明PhotoSureActivity的实例
	final PhotoSureActivity activity;

	SureConfirmClick(PhotoSureActivity activity) {
		this.activity = activity;
	}

	//显示取消确认对话框
	public void onClick(View view) {
		activity.showCancelDialog();
	}

}
