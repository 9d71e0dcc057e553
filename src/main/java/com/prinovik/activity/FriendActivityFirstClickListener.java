/*
 * Click handler that forwards each click on its view to the friend screen's onBackClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class FriendActivityFirstClickListener implements View.OnClickListener {
	final FriendActivity_ activity;

	FriendActivityFirstClickListener(FriendActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
