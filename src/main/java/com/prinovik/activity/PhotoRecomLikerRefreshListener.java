/*
 * Pull-to-refresh handler for the photo liker list. It stamps the header with the current date and
 * time, resets page to 1 and requests the first page with the shared callback.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class PhotoRecomLikerRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	final PhotoRecomLikerActivity activity;
	PhotoRecomLikerRefreshListener(PhotoRecomLikerActivity pa){
		this.activity = pa;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        String label = DateUtils.formatDateTime(
        		activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // page must be 1 before the request so that the callback replaces the adapter instead of
        // appending to it.
        activity.page = 1;
        activity.api.photoLikers(activity.photo.getPid(),
                 activity.page,activity.callback);
    }
}
