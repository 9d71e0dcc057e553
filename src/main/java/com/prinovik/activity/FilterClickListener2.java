/*
 * Click handler that passes a click on its view to the filter activity's onBackClick.
 */
package com.prinovik.activity;

import android.view.View;

class FilterClickListener2 implements View.OnClickListener {

	final MiyueFilterActivity_ activity;

	FilterClickListener2(MiyueFilterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
