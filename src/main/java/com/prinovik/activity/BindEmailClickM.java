package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's confirmBind handler.
 */
class BindEmailClickM implements View.OnClickListener {
	final MeSettingAccountBindEmailActivity_ activity;

	BindEmailClickM(MeSettingAccountBindEmailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmBind();
	}
}
