/*
 * Pull-to-refresh listener for the report list: pulling down does nothing, and pulling up runs a
 * new LoadReportsTask.
 */
package com.prinovik.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatJuBaoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ChatJuBaoActivity activity;

    ChatJuBaoRefreshListener(ChatJuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // LoadReportsTask is an inner class of ChatJuBaoActivity, hence the activity.new form.
        activity.new LoadReportsTask().execute();
    }
}
