/*
 * Dialog button listener for the owner's unfollowDialog: calls followUser on the owner, then
 * dismisses that dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class UserInfoConfirmDialogClick implements DialogInterface.OnClickListener {
	final UserInfoActivity owner;

	UserInfoConfirmDialogClick(UserInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		owner.followUser();
		owner.unfollowDialog.dismiss();
	}

}
