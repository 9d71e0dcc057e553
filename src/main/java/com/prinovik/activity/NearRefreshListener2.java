/*
 * Pull-to-refresh handler for the near list. It stamps the header with the current date and time,
 * then resets pageIndex and reloads the list starting from page 1.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final NearActivityNew activity;

	NearRefreshListener2(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 显示更新的时间
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(), 
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		// formatDateTime formats the label in the device locale, with abbreviated date and time
		// fields.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// 从第一页重新加载
		activity.pageIndex = 1;
		activity.fetchPage(activity.pageIndex);
	}
}
