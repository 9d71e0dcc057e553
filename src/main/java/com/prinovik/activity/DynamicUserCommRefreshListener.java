/*
 * On pull-to-refresh, shows the activity's loading helper and requests the recommendation list
 * again from the api client.
 */
package com.prinovik.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DynamicUserCommRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
final DynamicUserCommActivity activity;

DynamicUserCommRefreshListener(DynamicUserCommActivity activity){
	this.activity = activity;
}
@Override
public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	activity.loadingHelper.show();
	// Arguments 0 and 20 are passed as they are, and the reply goes to the activity's apiCallback.
	activity.apiClient.dynamicRecom(Long.valueOf(0), 20, ((DynamicUserCommActivity) activity).apiCallback);
}
}
