/*
 * Opens the age dialog of NearFilterActivity_ on every click, whichever view was clicked.
 */
package com.prinovik.activity;

import android.view.View;

class NearFilterAgeButtonListener implements View.OnClickListener {
	final NearFilterActivity_ activity;
	
	NearFilterAgeButtonListener(NearFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAgeDialog();
	}
}
