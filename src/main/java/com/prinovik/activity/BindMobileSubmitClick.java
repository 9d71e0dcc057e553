/*
 * Ignores which view fired, so every view given this listener submits on the bind-mobile screen it
 * was built with.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onSubmitClick handler.
 */
class BindMobileSubmitClick implements View.OnClickListener {
	final MeSettingAccountBindMobileActivity_ activity;

	BindMobileSubmitClick(MeSettingAccountBindMobileActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
