/*
 * Holds the bind-email screen given at construction and ignores which view was clicked, so one
 * instance can serve several buttons.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class BindEmailBackClickListener implements View.OnClickListener {
	final MeSettingAccountBindEmailActivity_ activity;

	BindEmailBackClickListener(MeSettingAccountBindEmailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
