/*
 * On pull-down, puts the current abbreviated date and time on the refresh header. It then calls
 * the activity's loadBlacklist with true.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendReloadPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FriendActivity activity;

	FriendReloadPullListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label is set before loading starts, so the header shows this refresh's time while
		// the reload runs.
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.loadBlacklist(true);
	}
}
