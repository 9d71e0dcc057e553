/*
 * Forwards every click on its view to the activity's onModeClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearModeClickListener implements View.OnClickListener {
	final NearActivityNew_ activity;
	
	NearModeClickListener(NearActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onModeClick();
	}
}
