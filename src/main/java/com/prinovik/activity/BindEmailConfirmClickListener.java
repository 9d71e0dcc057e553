/*
 * Keeps the bind-email screen for the listener's lifetime and ignores the clicked view, so any
 * button it is set on confirms.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's confirmBind handler.
 */
class BindEmailConfirmClickListener implements View.OnClickListener {
	final MeSettingAccountBindEmailActivity_ activity;

	BindEmailConfirmClickListener(MeSettingAccountBindEmailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmBind();
	}
}
