/*
 * Click listener for MeSettingActivity that closes the Dialog passed to its constructor and leaves
 * the activity untouched.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
	final MeSettingActivity activity;
	private final Dialog dialog;

	DismissDialogClick(MeSettingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
