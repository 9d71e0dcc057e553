/*
 * When the last row of the list becomes visible, asks the activity to load friends via
 * loadFriends.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendTopRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final FriendActivity activity;

	FriendTopRefreshListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		activity.loadFriends();
	}
}
