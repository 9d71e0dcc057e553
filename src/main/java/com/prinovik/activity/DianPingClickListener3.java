package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that opens the city list.
 */
class DianPingClickListener3 implements
		View.OnClickListener {

	final MiyueDianPingActivity_ activity;
	DianPingClickListener3(MiyueDianPingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openCityList();
	}
}
