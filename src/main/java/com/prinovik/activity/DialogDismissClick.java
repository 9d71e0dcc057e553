/*
 * Click listener that only dismisses the dialog it was built with and leaves the owner activity's
 * state unchanged.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClick implements View.OnClickListener {

	final UserInfoActivity owner;
	private final Dialog dialog;

	DialogDismissClick(UserInfoActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
