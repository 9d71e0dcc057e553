package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's goBackOrFinish handler.
 */
class HelpClickA implements View.OnClickListener {
	final MeSettingHelpActivity_ activity;

	HelpClickA(MeSettingHelpActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goBackOrFinish();
	}
}
