/*
 * A dialog button listener that ends PhotoSureActivity with RESULT_CANCELED and then dismisses the
 * GenericDialog it was built with.
 */
package com.prinovik.activity.ext;

import android.app.Activity;
import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

/**
 * PhotoSureActivity中对话框的确定按钮，以取消结果关闭窗口并关闭对话框
 */
class SureCancelDialogClick implements DialogInterface.OnClickListener {
	final PhotoSureActivity activity;
	private final GenericDialog dialog;

	SureCancelDialogClick(PhotoSureActivity activity, GenericDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * The dialog argument from the framework is ignored in favor of the stored GenericDialog;
	 * setResult comes before finish, because a result set after finish does not reach the calling
	 * activity.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		this.dialog.dismiss();
	}

}
