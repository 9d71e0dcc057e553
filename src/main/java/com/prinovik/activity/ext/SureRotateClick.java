/*
 * A click listener that rotates the PhotoSureActivity image by 90 degrees while showing a
 * WaitingDialog.
 */
package com.prinovik.activity.ext;

import android.view.View;

import com.prinovik.android.dialog.WaitingDialog;

/**
 * 在PhotoSureActivty中旋转图片的方法
 */
class SureRotateClick implements View.OnClickListener {
	final PhotoSureActivity activity;

	SureRotateClick(PhotoSureActivity activity) {
		this.activity = activity;
	}

	//旋转90度
	@Override
	public void onClick(View view) {
		// The dialog is shown before rotateBitmap and dismissed after it, and rotateBitmap runs
		// within this click call.
		WaitingDialog dialog = new WaitingDialog(activity);
		dialog.show();
		activity.rotateBitmap(90);
		dialog.dismiss();
	}

}
