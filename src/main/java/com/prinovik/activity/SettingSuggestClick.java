/*
 * Ties the suggestion row to MeSettingActivity_ and keeps a final reference to that activity for
 * as long as the listener lives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onSuggestClick handler.
 */
class SettingSuggestClick implements View.OnClickListener {
	final MeSettingActivity_ activity;

	SettingSuggestClick(MeSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSuggestClick();
	}
}
