/*
 * Calls cancel on NearFilterActivity_ for every click on its view, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearFilterCancelButtonListener implements View.OnClickListener {
	final NearFilterActivity_ activity;
	
	NearFilterCancelButtonListener(NearFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancel();
	}
}
