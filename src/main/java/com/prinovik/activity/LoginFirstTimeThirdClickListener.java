/*
 * Click handler that forwards each click on its view to the first-time login screen's
 * initWeixinShare method.
 */
package com.prinovik.activity;

import android.view.View;

class LoginFirstTimeThirdClickListener implements View.OnClickListener {
	final LoginFirstTimeActivity_ activity;

	LoginFirstTimeThirdClickListener(LoginFirstTimeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initWeixinShare();
	}
}
