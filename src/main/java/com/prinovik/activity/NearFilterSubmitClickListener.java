/*
 * Calls confirm on NearFilterActivity_ for every click on its view, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearFilterSubmitClickListener implements View.OnClickListener {
	final NearFilterActivity_ activity;
	
	NearFilterSubmitClickListener(NearFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirm();
	}
}
