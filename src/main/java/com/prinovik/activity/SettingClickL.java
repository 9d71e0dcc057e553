package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onChargeClick handler.
 */
class SettingClickL implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickL(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onChargeClick();
	}
}
