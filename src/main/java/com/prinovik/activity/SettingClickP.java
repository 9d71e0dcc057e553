package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onClearCacheClick handler.
 */
class SettingClickP implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickP(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onClearCacheClick();
	}
}
