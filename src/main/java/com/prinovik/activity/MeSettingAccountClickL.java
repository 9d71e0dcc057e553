package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's openBindMobile handler.
 */
class MeSettingAccountClickL implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountClickL(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openBindMobile();
	}
}
