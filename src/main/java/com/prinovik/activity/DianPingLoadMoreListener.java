/*
 * Loads more businesses when the list's last item comes into view. The enabled flag is cleared
 * first, so further scroll events send no request while it stays false.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DianPingLoadMoreListener implements
		PullToRefreshBase.OnLastItemVisibleListener {
	final MiyueDianPingActivity activity;
	DianPingLoadMoreListener(MiyueDianPingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.enabled) {
			activity.enabled = false;
			activity.requestBusinesses();
		}

	}

}
