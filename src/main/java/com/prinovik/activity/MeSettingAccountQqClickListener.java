/*
 * QQ row handler for the account settings screen; it keeps no state and ignores which view was
 * pressed.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's selectQq handler.
 */
class MeSettingAccountQqClickListener implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountQqClickListener(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectQq();
	}
}
