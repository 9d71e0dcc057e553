/*
 * Loads the next page when the last grid item shows. The enabled flag is cleared first, so further
 * events start no fetch until it is set true again.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final NearActivity activity;

    NearLoadMoreListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.enabled) {
            activity.enabled = false;
            activity.fetchPage(activity.pageIndex);
        }
    }
}
