/*
 * Forwards every click on its view to the activity's onAgeClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearAgeClickListener implements View.OnClickListener {
	final NearActivity_ activity;
	
	NearAgeClickListener(NearActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onAgeClick();
	}
}
