package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that opens quick publish.
 */
class MiyueActivityClickListener1 implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueActivityClickListener1(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.openQuickPublish();

	}

}
