/*
 * Ties the account row to MeSettingActivity_ and keeps a final reference to that activity for as
 * long as the listener lives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onAccountClick handler.
 */
class SettingAccountClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingAccountClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onAccountClick();
	}
}
