/*
 * Loads more dynamics when the last list item becomes visible.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DynamicViewLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
final DynamicViewActivity activity;

DynamicViewLoadMoreListener(DynamicViewActivity activity){
	this.activity = activity;
}


@Override
public void onLastItemVisible() {
	if (activity.enabled) {
		// Cleared before loading, so repeated last-item events start no further load until the
		// activity sets enabled back to true.
		activity.enabled = false;
		activity.loadDynamics();
	}


}
}
