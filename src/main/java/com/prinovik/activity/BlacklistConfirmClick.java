/*
 * Confirm button of the blacklist dialog: sends the block request for the owner's targetUid with a
 * BlacklistCallback, then closes the dialog at once without waiting for the reply.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class BlacklistConfirmClick implements View.OnClickListener {

	final UserInfoActivity owner;
	private final Dialog dialog;

	BlacklistConfirmClick(UserInfoActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
					owner.apiClient.blackPush(owner.targetUid, new BlacklistCallback(this));
					dialog.dismiss();
	}
}
