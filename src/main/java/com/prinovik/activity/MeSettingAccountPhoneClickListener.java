/*
 * Phone row handler for the account settings screen; it keeps no state and does not look at the
 * pressed view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's openBindMobile handler.
 */
class MeSettingAccountPhoneClickListener implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountPhoneClickListener(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openBindMobile();
	}
}
