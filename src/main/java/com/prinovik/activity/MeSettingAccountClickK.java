package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's openBindEmail handler.
 */
class MeSettingAccountClickK implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountClickK(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openBindEmail();
	}
}
