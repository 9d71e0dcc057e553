/*
 * Drives paging of MePraiseActivity's praise list. Pulling down stamps the last-updated label with
 * the current date and time and reloads page 1. Pulling up asks for the next page, and both send
 * their results to praiseCallback.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MePraiseRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    final MePraiseActivity activity;

    MePraiseRefreshListener(
            final MePraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting to 1 makes MePraiseListCallback rebuild the adapter instead of appending to
        // it.
        activity.page = 1;
        activity.userApi.praiseList(activity.page, activity.praiseCallback);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request, for example from 2 to 3, so page 3's users get
        // appended.
        activity.page += 1;
        activity.userApi.praiseList(activity.page, activity.praiseCallback);
    }
}
