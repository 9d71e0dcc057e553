/*
 * When the last row of the list becomes visible, asks the activity to load follows via
 * loadFollows.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendBottomRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final FriendActivity activity;

	FriendBottomRefreshListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		activity.loadFollows();
	}
}
