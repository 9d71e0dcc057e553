/*
 * Submit button on the new-password screen; each click calls submitNewPassword on the owner
 * activity.
 */
package com.prinovik.activity;

import android.view.View;

class ForgotModifySubmitClick implements View.OnClickListener {

	final UserForgotModifyPasswdActivity_ owner;

	ForgotModifySubmitClick(UserForgotModifyPasswdActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.submitNewPassword();
	}
}
