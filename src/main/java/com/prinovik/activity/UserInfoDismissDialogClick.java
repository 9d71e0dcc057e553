/*
 * Dialog button listener that only dismisses the owner's unfollowDialog and changes nothing else.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class UserInfoDismissDialogClick implements DialogInterface.OnClickListener {
	final UserInfoActivity owner;

	UserInfoDismissDialogClick(UserInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		owner.unfollowDialog.dismiss();
	}
}
