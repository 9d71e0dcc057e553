/*
 * Second button of the verify screen; each click calls goBack on the owner activity.
 */
package com.prinovik.activity;

import android.view.View;

class ForgotVerifySecondClick implements View.OnClickListener {

	final UserForgotVerifyActivity_ owner;

	ForgotVerifySecondClick(UserForgotVerifyActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.goBack();
	}
}
