/*
 * On pull-down of the fans list, puts the current date and time, abbreviated, on the refresh
 * header. It then starts a freshly created FriendLoadTask, an inner-class instance bound to the
 * activity, with "fans" as its argument.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FansPullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FriendActivity activity;

	FansPullToRefreshListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		activity.new FriendLoadTask().execute("fans");
	}
}
