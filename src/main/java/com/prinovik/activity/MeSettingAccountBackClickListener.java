/*
 * Back button handler for the account settings screen; it keeps no state and ignores which view
 * was pressed.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class MeSettingAccountBackClickListener implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountBackClickListener(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
