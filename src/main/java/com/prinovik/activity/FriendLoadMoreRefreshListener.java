/*
 * When the last row of the list becomes visible, asks the activity to load fans via loadFans.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendLoadMoreRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final FriendActivity activity;

	FriendLoadMoreRefreshListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		activity.loadFans();
	}
}
