/*
 * Back button handler for the help screen; it keeps no state of its own and ignores which view was
 * pressed.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's goBackOrFinish handler.
 */
class HelpBackClickListener implements View.OnClickListener {
	final MeSettingHelpActivity_ activity;

	HelpBackClickListener(MeSettingHelpActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goBackOrFinish();
	}
}
