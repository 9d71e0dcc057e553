/*
 * Loads the next page when the last list item becomes visible. The enabled flag is cleared before
 * the request, so later last-item events load nothing until enabled is set true again.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MiyuePublishedLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final MiyuePublishedActivity activity;
	MiyuePublishedLoadMoreListener(MiyuePublishedActivity miyuePublishedActivity) {
		activity = miyuePublishedActivity;
	}


    @Override
    public void onLastItemVisible() {
      if (activity.enabled) {
        activity.enabled = false;
        activity.loadPage(activity.page);
      }
    }
}
