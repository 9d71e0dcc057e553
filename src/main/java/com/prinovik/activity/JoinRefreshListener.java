/*
 * Pull-to-refresh handler for the joiners list. It writes the current date and time on the header,
 * then asks the API client for the joiners of the shown miyue, with the results going to the
 * activity's joinCallback.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JoinRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	
	final MiyueJoinActivity activity;
	JoinRefreshListener(MiyueJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Abbreviated date and time, formatted for the device locale.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		activity. apiClient.dateJoiners(activity.miyue.getId(),
				activity.joinCallback);
	}

}
