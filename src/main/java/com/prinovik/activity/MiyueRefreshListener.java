/*
 * Pull-to-refresh handler for the miyue list. It writes the current date and time on the header,
 * then sets page to 1 and loads that page.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MiyueRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	
	final MiyueActivity activity;
	MiyueRefreshListener(MiyueActivity activity) {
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
		activity.page = 1;
		// page was reset just before, so this loads the first page.
		activity.reloadPage(activity.page);
	}

}
