/*
 * Click handler that passes a click on its view to the filter activity's onConfirmClick, whichever
 * view it was.
 */
package com.prinovik.activity;

import android.view.View;

class FilterClickListener1 implements View.OnClickListener {

	final MiyueFilterActivity_ activity;

	FilterClickListener1(MiyueFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onConfirmClick();
	}
}
