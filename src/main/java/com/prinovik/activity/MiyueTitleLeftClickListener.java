/*
 * Keeps the MiyueActivity_ it was given and calls openPublish on each click, whatever view
 * triggered it.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that opens the full publish screen.
 */
class MiyueTitleLeftClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueTitleLeftClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.openPublish();

	}

}
