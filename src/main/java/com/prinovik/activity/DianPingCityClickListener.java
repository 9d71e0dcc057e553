/*
 * Holds the DianPing screen and calls its openCityList on any press; the pressed view is not
 * examined.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that opens the city list.
 */
class DianPingCityClickListener implements
		View.OnClickListener {

	final MiyueDianPingActivity_ activity;
	DianPingCityClickListener(MiyueDianPingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openCityList();
	}
}
