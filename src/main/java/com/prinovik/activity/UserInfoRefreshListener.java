/*
 * Pull-to-refresh hook for the user info scroll view: it stamps the header with the current date
 * and time, then reloads the viewed user's home data.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	
	final UserInfoActivity owner;
	
	UserInfoRefreshListener(UserInfoActivity owner){
		this.owner =owner;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

		String label = DateUtils.formatDateTime(owner.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Reuses the owner's shared userHomeCallback, which ends the refresh by calling
		// onRefreshComplete when the reply arrives.
		owner.apiClient.userHomeView(owner.targetUid, owner.userHomeCallback);
	}
}
