package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onBackClicked handler.
 */
class ExitClickB implements View.OnClickListener {
	final MeSettingExitActivity_ activity;

	ExitClickB(MeSettingExitActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
