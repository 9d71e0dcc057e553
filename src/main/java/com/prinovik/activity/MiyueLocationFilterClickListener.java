/*
 * Filter button handler on the Miyue screen that calls showLocationDialog; the pressed view is
 * ignored and nothing is stored.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that shows the location selection dialog.
 */
class MiyueLocationFilterClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueLocationFilterClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.showLocationDialog();
	}

}
