/*
 * Opens the location dialog of NearFilterActivity_ on every click of its view.
 */
package com.prinovik.activity;

import android.view.View;

class NearFilterBackClickListener implements View.OnClickListener {
	final NearFilterActivity_ activity;
	
	NearFilterBackClickListener(NearFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLocationDialog();
	}
}
