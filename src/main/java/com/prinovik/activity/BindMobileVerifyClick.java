/*
 * Keeps the bind-mobile screen from construction and ignores the clicked view, so any view using
 * it requests a code.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onSendCodeClick handler.
 */
class BindMobileVerifyClick implements View.OnClickListener {
	final MeSettingAccountBindMobileActivity_ activity;

	BindMobileVerifyClick(MeSettingAccountBindMobileActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSendCodeClick();
	}
}
