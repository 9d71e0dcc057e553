package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onShareClick handler.
 */
class SettingClickN implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickN(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onShareClick();
	}
}
