/*
 * On pull-to-refresh, stamps the list header with the current date and time in abbreviated form
 * and reloads the list from page 1.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MiyuePublishedRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MiyuePublishedActivity activity;
	MiyuePublishedRefreshListener(MiyuePublishedActivity miyuePublishedActivity) {
		activity = miyuePublishedActivity;
	}


    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
      String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
      listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
      //刷新数据
      activity.page = 1;
      // Resetting page first makes loadPage fetch the first page instead of continuing from the
      // page the load-more listener reached.
      activity.loadPage(activity.page);
    }
}
