/*
 * Ties the back button to MeSettingActivity_ and keeps a final reference to that activity for the
 * listener's lifetime.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClick handler.
 */
class SettingBackClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingBackClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
