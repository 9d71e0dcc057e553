/*
 * Click handler that forwards every click to the activity's logoutAndGoToLogin, ignoring the
 * clicked view.
 */
package com.prinovik.activity;

import android.view.View;

class ForbitMessageStateClickListener implements View.OnClickListener {

	final ForbitMessageStateActivity_ activity;

	ForbitMessageStateClickListener(
			ForbitMessageStateActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logoutAndGoToLogin();
	}
}
