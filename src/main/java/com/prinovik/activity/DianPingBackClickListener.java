/*
 * Holds the DianPing screen and calls its closePage on any press; the pressed view is not
 * examined.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Back button handler that closes the business page.
 */
class DianPingBackClickListener implements
		View.OnClickListener {

	final MiyueDianPingActivity_ activity;
	DianPingBackClickListener(MiyueDianPingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.closePage();
	}
}
