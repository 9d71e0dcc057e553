/*
 * Ignores the clicked view, so every view given this listener requests a code on the bind-email
 * screen passed at construction.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's sendVerifyCode handler.
 */
class BindEmailSendCodeClickListener implements View.OnClickListener {
	final MeSettingAccountBindEmailActivity_ activity;

	BindEmailSendCodeClickListener(MeSettingAccountBindEmailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sendVerifyCode();
	}
}
