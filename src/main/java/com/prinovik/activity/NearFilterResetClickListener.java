/*
 * Shows the purpose dialog of NearFilterActivity_ on every click, whichever view fired.
 */
package com.prinovik.activity;

import android.view.View;

class NearFilterResetClickListener implements View.OnClickListener {
	final NearFilterActivity_ activity;
	
	NearFilterResetClickListener(NearFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPurposeDialog();
	}
}
