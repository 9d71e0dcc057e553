/*
 * Forwards every click on its view to the activity's onOrderClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearOrderClickListener implements View.OnClickListener {
	final NearActivityNew_ activity;
	
	NearOrderClickListener(NearActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOrderClick();
	}
}
