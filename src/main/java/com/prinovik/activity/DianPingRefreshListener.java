/*
 * Pull-to-refresh handler for the business list. It writes the current date and time on the
 * refresh header, then fetches the businesses again from page 1.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DianPingRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	
	final MiyueDianPingActivity activity;
	DianPingRefreshListener(MiyueDianPingActivity activity) {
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
		activity.pageNumber = 1;
		// pageNumber is reset just before this call so that the first page is fetched.
		activity.requestBusinesses();
	}

}
