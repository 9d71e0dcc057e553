/*
 * Holds the bind-mobile screen passed at construction and ignores the clicked view, so any view
 * using it goes back.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClick handler.
 */
class BindMobileBackClick implements View.OnClickListener {
	final MeSettingAccountBindMobileActivity_ activity;

	BindMobileBackClick(MeSettingAccountBindMobileActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
