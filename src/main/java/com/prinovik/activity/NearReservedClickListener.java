/*
 * Forwards every click on its view to the activity's onReservedClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearReservedClickListener implements View.OnClickListener {
	final NearActivityNew_ activity;
	
	NearReservedClickListener(NearActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onReservedClick();
	}
}
