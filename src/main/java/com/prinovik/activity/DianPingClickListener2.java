package com.prinovik.activity;

import android.view.View;

/**
 * Search button handler.
 */
class DianPingClickListener2 implements
		View.OnClickListener {

	final MiyueDianPingActivity_ activity;
	DianPingClickListener2(MiyueDianPingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSearch();
	}
}
