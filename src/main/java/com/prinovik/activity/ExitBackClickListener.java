/*
 * Back button handler for the exit settings screen; it keeps no state and ignores which view was
 * tapped.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class ExitBackClickListener implements View.OnClickListener {
	final MeSettingExitActivity_ activity;

	ExitBackClickListener(MeSettingExitActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
