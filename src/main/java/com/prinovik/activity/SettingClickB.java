package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClick handler.
 */
class SettingClickB implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickB(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
