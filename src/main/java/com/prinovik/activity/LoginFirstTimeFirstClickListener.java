/*
 * Click handler that forwards each click on its view to the first-time login screen's
 * onQuickStartClick method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginFirstTimeFirstClickListener implements View.OnClickListener {
	final LoginFirstTimeActivity_ activity;

	LoginFirstTimeFirstClickListener(LoginFirstTimeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onQuickStartClick();
	}
}
