package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onNotifyClick handler.
 */
class SettingClickO implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingClickO(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onNotifyClick();
	}
}
