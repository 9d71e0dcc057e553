package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class BindEmailClickK implements View.OnClickListener {
	final MeSettingAccountBindEmailActivity_ activity;

	BindEmailClickK(MeSettingAccountBindEmailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
