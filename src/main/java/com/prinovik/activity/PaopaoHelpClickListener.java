/*
 * Closes PaopaoHelpActivity_ on every click of its view.
 */
package com.prinovik.activity;

import android.view.View;

class PaopaoHelpClickListener implements View.OnClickListener {
	final PaopaoHelpActivity_ activity;
	
	PaopaoHelpClickListener(PaopaoHelpActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
