/*
 * Close button handler on the Miyue screen; it calls hideAd and ignores the pressed view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that hides the advertisement view.
 */
class MiyueAdCloseClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueAdCloseClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideAd();

	}

}
