/*
 * Pull-to-refresh handler for the my-photos list: it writes the current date and time into the
 * header's last-updated label, then reloads through loadMyPhotos.
 */
package com.prinovik.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhotoSquareMyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final PhotoSquareActivity activity;
	PhotoSquareMyRefreshListener(PhotoSquareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // FORMAT_ABBREV_ALL abbreviates month and weekday names so the label stays short.
        String label = DateUtils.formatDateTime(
        		activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // 更新显示的label
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadMyPhotos();
    }
}
