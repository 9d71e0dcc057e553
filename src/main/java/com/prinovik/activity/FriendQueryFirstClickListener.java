/*
 * Click handler that forwards each click on its view to the query screen's onBackClick method.
 */
package com.prinovik.activity;

import android.view.View;

class FriendQueryFirstClickListener implements View.OnClickListener {
	final FriendQueryActivity_ activity;

	FriendQueryFirstClickListener(FriendQueryActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
