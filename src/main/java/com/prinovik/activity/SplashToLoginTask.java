/*
 * Sends the splash screen straight to login, passing the saved user name (or an empty string)
 * under usersplash, then finishes the splash.
 */
package com.prinovik.activity;

import com.prinovik.android.utils.ActivityNavigator;

class SplashToLoginTask implements Runnable {

	final SplashActivity activity;

	SplashToLoginTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ActivityNavigator.start(this.activity, LoginActivity_.class,
				"usersplash",
				activity.prefs.getString("USER_NAME", ""));
		this.activity.finish();
	}

}
