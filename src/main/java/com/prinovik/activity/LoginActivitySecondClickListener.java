/*
 * Click handler that forwards each click on its view to the login screen's onRegisterClick method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginActivitySecondClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivitySecondClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRegisterClick();
	}
}
