package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MePraiseRefreshListener implements
        PullToRefreshBase.f<ListView> {
    final MePraiseActivity activity;

    MePraiseRefreshListener(
            final MePraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(
            PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.d().a(label);
        activity.page = 1;
        activity.userApi.praiseList(activity.page, activity.praiseCallback);
    }

    @Override
    public void b(
            PullToRefreshBase<ListView> refreshView) {
        activity.page += 1;
        activity.userApi.praiseList(activity.page, activity.praiseCallback);
    }
}
