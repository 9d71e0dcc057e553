/*
 * A dialog button listener that only dismisses the stored GenericDialog, leaving PhotoSureActivity
 * open and its result unchanged.
 */
package com.prinovik.activity.ext;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

/**
 * PhotoSureActivity中对话框的取消按钮，关闭对话框
 */
class SureDismissClick implements DialogInterface.OnClickListener {
	final PhotoSureActivity activity;
	private final GenericDialog dialog;

	SureDismissClick(PhotoSureActivity activity, GenericDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}

}
