package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's bindWeibo handler.
 */
class MeSettingAccountClickN implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountClickN(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bindWeibo();
	}
}
