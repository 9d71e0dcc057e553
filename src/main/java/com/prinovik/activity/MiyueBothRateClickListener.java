/*
 * Click handler that calls its activity's closeActivity, whichever view was clicked.
 */
package com.prinovik.activity;

import android.view.View;

class MiyueBothRateClickListener implements View.OnClickListener {
	final MiyueBothRateActivity_ activity;
	MiyueBothRateClickListener(MiyueBothRateActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}
	
}
