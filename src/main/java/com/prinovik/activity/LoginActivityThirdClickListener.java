/*
 * Click handler that forwards each click on its view to the login screen's openFirstTimeLogin
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginActivityThirdClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityThirdClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFirstTimeLogin();
	}
}
