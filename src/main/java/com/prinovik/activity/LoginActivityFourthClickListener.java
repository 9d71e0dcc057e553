/*
 * Click handler that forwards each click on its view to the login screen's openForgotPassword
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginActivityFourthClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityFourthClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openForgotPassword();
	}
}
