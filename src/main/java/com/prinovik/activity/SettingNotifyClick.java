/*
 * Ties the notify row to MeSettingActivity_ and keeps a final reference to that activity for the
 * listener's lifetime.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onNotifyClick handler.
 */
class SettingNotifyClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingNotifyClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onNotifyClick();
	}
}
