/*
 * Ties the share row to MeSettingActivity_ and keeps a final reference to that activity for the
 * listener's lifetime.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onShareClick handler.
 */
class SettingShareClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingShareClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onShareClick();
	}
}
