/*
 * Click handler that calls the rate activity's close method whenever its view is clicked.
 */
package com.prinovik.activity;

import android.view.View;

class MiyueRateSubmitListener implements View.OnClickListener {

	final MiyueRateActivity_ activity;

	MiyueRateSubmitListener(MiyueRateActivity_ activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.close();
	}
}
