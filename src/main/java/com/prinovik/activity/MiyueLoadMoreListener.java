/*
 * Reloads the activity's current page when the last item comes into view. enabled is cleared
 * first, so scroll events add no request while it stays false.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MiyueLoadMoreListener implements
		PullToRefreshBase.OnLastItemVisibleListener {
	final MiyueActivity activity;
	MiyueLoadMoreListener(MiyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.enabled) {
			activity.enabled = false;
			activity.reloadPage(activity.page);
		}

	}

}
