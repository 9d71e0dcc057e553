/*
 * On pull-to-refresh, stamps the current date and time as the last-updated label and reloads from
 * page 1 with 10 entries per page. It asks for likers of the dynamic item when showTitleType is 2,
 * and for the visitor list otherwise.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VisitorRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		final MeVisitorPullActivity activity;

		VisitorRefreshListener(MeVisitorPullActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefresh(
				PullToRefreshBase<ListView> refreshView) {
			// Update the LastUpdatedLabel
			String label = DateUtils.formatDateTime(
					activity.getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

			// Reload from the first page.
			activity.page=1;
			// The enabled flag is not checked here, so every refresh sends a request.
			if(activity.showTitleType==2){
				activity.api.dynamicLikers(activity.page, 10,activity.dynamicId, activity.dataListener);
			}else{
				activity.api.visitorList(activity.page, 10, activity.dataListener);
			}
		}
	}
