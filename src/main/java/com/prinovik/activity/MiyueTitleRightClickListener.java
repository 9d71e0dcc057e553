/*
 * Keeps the given MiyueActivity_ and calls openPublishForm on every click; the view is not read.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that opens quick publish.
 */
class MiyueTitleRightClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueTitleRightClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.openPublishForm();

	}

}
