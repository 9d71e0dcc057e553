/*
 * Forwards every click on its view to the activity's onLocationClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearLocationClickListener implements View.OnClickListener {
	final NearActivity_ activity;
	
	NearLocationClickListener(NearActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onLocationClick();
	}
}
