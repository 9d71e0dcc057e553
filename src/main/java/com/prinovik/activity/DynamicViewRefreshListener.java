/*
 * On pull-to-refresh, sets the header's last-updated label to the current abbreviated date and
 * time, then reloads the dynamics list.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DynamicViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
final DynamicViewActivity activity;


DynamicViewRefreshListener(DynamicViewActivity activity){
	this.activity = activity;
}
@Override
public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	String label = DateUtils.formatDateTime(activity.app,
			System.currentTimeMillis(),
			DateUtils.FORMAT_SHOW_TIME
					| DateUtils.FORMAT_SHOW_DATE
					| DateUtils.FORMAT_ABBREV_ALL);

	// Update the LastUpdatedLabel
	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	((DynamicViewActivity) activity).lastId = 0;
	// Runs after lastId has been set to 0, so the load starts with that field reset.
	activity.loadDynamics();
}
}
