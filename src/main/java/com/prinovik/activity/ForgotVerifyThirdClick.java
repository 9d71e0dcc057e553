/*
 * Third button of the verify screen; each click calls verifyCode on the owner activity.
 */
package com.prinovik.activity;

import android.view.View;

class ForgotVerifyThirdClick implements View.OnClickListener {

	final UserForgotVerifyActivity_ owner;

	ForgotVerifyThirdClick(UserForgotVerifyActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.verifyCode();
	}
}
