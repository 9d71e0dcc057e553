/*
 * Click handler that forwards every click on its view to the rate activity's submit method.
 */
package com.prinovik.activity;

import android.view.View;

class MiyueRateInitListener implements View.OnClickListener {

	final MiyueRateActivity_ activity;

	MiyueRateInitListener(MiyueRateActivity_ activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.submit();
	}
}
