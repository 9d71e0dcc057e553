/*
 * Click handler that moves the publish activity on through goToNext, whichever view was clicked.
 */
package com.prinovik.activity;

import android.view.View;

class Publish1ClickListener implements
		android.view.View.OnClickListener {

	final MiyuePublish1Activity_ activity;
	Publish1ClickListener(MiyuePublish1Activity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.goToNext();

	}

}
