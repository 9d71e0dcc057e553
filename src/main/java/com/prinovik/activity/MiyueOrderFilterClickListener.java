/*
 * Filter button handler on the Miyue screen that calls showOrderDialog; the pressed view is
 * ignored and nothing is stored.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that shows the ordering dialog.
 */
class MiyueOrderFilterClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueOrderFilterClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.showOrderDialog();

	}

}
