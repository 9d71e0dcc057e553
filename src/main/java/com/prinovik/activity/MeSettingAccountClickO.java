package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class MeSettingAccountClickO implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountClickO(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
