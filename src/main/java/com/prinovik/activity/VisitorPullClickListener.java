/*
 * Click listener that forwards every click on its view to the activity's onBackClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class VisitorPullClickListener implements View.OnClickListener {

	final MeVisitorPullActivity_ activity;

	VisitorPullClickListener(MeVisitorPullActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.onBackClicked();
	}

}
