package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that shows the sex filter dialog.
 */
class MiyueActivityClickListener6 implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueActivityClickListener6(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSexDialog();
	}

}
