/*
 * Click handler that forwards each click on its view to the query screen's onQueryClick method.
 */
package com.prinovik.activity;

import android.view.View;

class FriendQuerySecondClickListener implements View.OnClickListener {
	final FriendQueryActivity_ activity;

	FriendQuerySecondClickListener(FriendQueryActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onQueryClick();
	}
}
