/*
 * Pull-to-refresh handler for the all-photos list: it updates the last-updated label, resets page
 * and page numbers and sets refreshing before it calls loadPage for a fresh first page.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class PhotoSquareRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	final PhotoSquareActivity activity;
	PhotoSquareRefreshListener(PhotoSquareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        String label = DateUtils.formatDateTime(
        		activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.page = 1;
        activity.resetPageNumbers();
        // Set before loadPage so the flag is already in place when the load starts.
        activity.refreshing = true;
        activity.loadPage();
    }
}
