/*
 * On pull-to-refresh, stamps the refresh header with the current date and time and reloads the
 * list from the first page.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

    final NearActivity activity;

    NearRefreshListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // pageIndex is reset to 1 before fetching, so the reload starts at page one instead of
        // continuing from the last loaded page.
        activity.pageIndex = 1;
        activity.fetchPage(activity.pageIndex);
    }
}
