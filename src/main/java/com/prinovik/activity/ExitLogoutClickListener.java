/*
 * Logout button handler for the exit settings screen; it keeps no state, ignores the tapped view
 * and asks nothing before logging out.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's logout handler.
 */
class ExitLogoutClickListener implements View.OnClickListener {
	final MeSettingExitActivity_ activity;

	ExitLogoutClickListener(MeSettingExitActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.logout();
	}
}
