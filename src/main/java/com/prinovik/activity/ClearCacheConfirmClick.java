/*
 * Confirms cache clearing in MeSettingActivity. It closes the confirmation dialog, shows a waiting
 * dialog and posts the activity's pendingTask to the clear-cache handler.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

import com.prinovik.android.dialog.WaitingDialog;

class ClearCacheConfirmClick implements View.OnClickListener {
	final MeSettingActivity activity;
	private final Dialog dialog;

	ClearCacheConfirmClick(MeSettingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		// The dialog and handler are created on first use and kept on the activity, so later
		// clicks reuse them.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new WaitingDialog(activity, "努力清理中...");
		}
		activity.loadingDialog.show();
		
		if (activity.clearCacheHandler == null) {
			// This is an inner-class instance, so it is bound to this activity.
			activity.clearCacheHandler = activity.new ClearCacheHandler();
		}
		activity.clearCacheHandler.post(activity.pendingTask);
	}
}
