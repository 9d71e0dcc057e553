/*
 * Holds the DianPing screen and calls its onSearch on any press; the pressed view is not examined.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Search button handler.
 */
class DianPingSearchClickListener implements
		View.OnClickListener {

	final MiyueDianPingActivity_ activity;
	DianPingSearchClickListener(MiyueDianPingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSearch();
	}
}
