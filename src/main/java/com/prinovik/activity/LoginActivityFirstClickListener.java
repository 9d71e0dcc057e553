/*
 * Click handler that forwards each click on its view to the login screen's onThirdPartyLoginClick
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginActivityFirstClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityFirstClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onThirdPartyLoginClick();
	}
}
