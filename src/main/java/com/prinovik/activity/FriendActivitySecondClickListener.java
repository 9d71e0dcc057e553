/*
 * Click handler that forwards each click on its view to the friend screen's onSearchClicked
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class FriendActivitySecondClickListener implements View.OnClickListener {
	final FriendActivity_ activity;

	FriendActivitySecondClickListener(FriendActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClicked();
	}
}
