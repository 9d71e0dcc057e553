package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's selectQq handler.
 */
class MeSettingAccountClickM implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountClickM(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectQq();
	}
}
