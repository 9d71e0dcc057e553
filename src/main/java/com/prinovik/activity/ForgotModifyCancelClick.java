/*
 * Cancel button on the new-password screen; each click only calls closeScreen on the owner
 * activity.
 */
package com.prinovik.activity;

import android.view.View;

class ForgotModifyCancelClick implements View.OnClickListener {

	final UserForgotModifyPasswdActivity_ owner;

	ForgotModifyCancelClick(UserForgotModifyPasswdActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.closeScreen();
	}
}
