/*
 * Response callback tied to the lock screen that overrides nothing, so it keeps ResponseCallback's
 * default behavior.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

/**
 * Reply to the logout sent on the way to the login screen; the local state is already cleared,
 * so the reply needs no handling.
 */
class LogoutResponseListener extends ResponseCallback {
	final LockActivity activity;

	LogoutResponseListener(LockActivity activity) {
		this.activity = activity;
	}
}
