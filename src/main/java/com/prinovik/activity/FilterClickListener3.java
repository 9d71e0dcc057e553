/*
 * Click handler that passes a click on its view to the filter activity's showPositionDialog,
 * whichever view it was.
 */
package com.prinovik.activity;

import android.view.View;

class FilterClickListener3 implements View.OnClickListener {

	final MiyueFilterActivity_ activity;

	FilterClickListener3(MiyueFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPositionDialog();
	}
}
