/*
 * Click handler that forwards each click on its view to the first-time login screen's onSkipClick
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginFirstTimeSecondClickListener implements View.OnClickListener {
	final LoginFirstTimeActivity_ activity;

	LoginFirstTimeSecondClickListener(LoginFirstTimeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSkipClick();
	}
}
