/*
 * Pull-to-refresh listener for the gift scroll view. Each pull sends a new request for 16 gifts of
 * the viewed user.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * On pull-down, stamps the refresh time and loads the first page of gifts again.
 */
class UserGiftRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MeAndUserGiftActivity activity;

    UserGiftRefreshListener(MeAndUserGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The label shows both date and time in abbreviated form, formatted with the app context.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Page goes back to 1 before the request, so the reply replaces the grid instead of
        // appending after pages added by load more.
        activity.page = 1;
        activity.giftApi.giftReceivers(activity.user.getUid(), activity.page, 16, activity.giftListener);
    }
}
