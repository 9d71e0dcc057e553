/*
 * Forwards every click on its view to the activity's onSortClick, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearSortClickListener implements View.OnClickListener {
	final NearActivity_ activity;
	
	NearSortClickListener(NearActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSortClick();
	}
}
