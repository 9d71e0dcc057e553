package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onAccountClick handler.
 */
class SettingClickK implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickK(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onAccountClick();
	}
}
