/*
 * Forwards every click on its view to the activity's onSexClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearSexClickListener implements View.OnClickListener {
	final NearActivity_ activity;
	
	NearSexClickListener(NearActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSexClick();
	}
}
