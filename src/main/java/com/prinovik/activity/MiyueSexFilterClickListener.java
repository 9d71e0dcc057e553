/*
 * Holds the MiyueActivity_ passed to its constructor and calls showSexDialog on any click.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that shows the sex filter dialog.
 */
class MiyueSexFilterClickListener implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueSexFilterClickListener(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSexDialog();
	}

}
