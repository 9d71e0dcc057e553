/*
 * Click handler that forwards each click on its view to the login screen's doLogin method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginActivityFifthClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityFifthClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doLogin();
	}
}
