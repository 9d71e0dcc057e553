/*
 * Despite its class name, it calls onHelpClick; it keeps a final reference to MeSettingActivity_
 * from construction.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onHelpClick handler.
 */
class SettingMoreAppClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingMoreAppClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onHelpClick();
	}
}
