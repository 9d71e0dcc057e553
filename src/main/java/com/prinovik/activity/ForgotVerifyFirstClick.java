/*
 * First button of the verify screen; each click asks the owner activity to send a code.
 */
package com.prinovik.activity;

import android.view.View;

class ForgotVerifyFirstClick implements View.OnClickListener {

	final UserForgotVerifyActivity_ owner;

	ForgotVerifyFirstClick(UserForgotVerifyActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.sendCode();
	}

}
