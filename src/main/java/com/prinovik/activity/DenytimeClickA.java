package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onSaveClick handler.
 */
class DenytimeClickA implements View.OnClickListener {
	final MeSettingDenytimeActivity_ activity;

	DenytimeClickA(MeSettingDenytimeActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSaveClick();
	}
}
