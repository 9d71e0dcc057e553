/*
 * Despite the Back in its name, pressing this view calls the deny-time settings screen's save
 * handler, not a plain close.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's onSaveClick handler.
 */
class DenytimeBackClick implements View.OnClickListener {
	final MeSettingDenytimeActivity_ activity;

	DenytimeBackClick(MeSettingDenytimeActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSaveClick();
	}
}
