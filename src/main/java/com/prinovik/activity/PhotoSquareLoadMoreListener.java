package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 /**
  * Clears hasMore first so repeated edge events load only one page.
  */
 class PhotoSquareLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener{
	final PhotoSquareActivity activity;
	PhotoSquareLoadMoreListener(PhotoSquareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onLastItemVisible() {
        if (activity.hasMore) {
            activity.hasMore = false;
            activity.loadPage();
        }
    }
}
