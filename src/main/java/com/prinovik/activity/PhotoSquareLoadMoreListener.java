package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 /**
  * Clears enabled first so repeated edge events load only one page.
  */
 class PhotoSquareLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener{
	final PhotoSquareActivity activity;
	PhotoSquareLoadMoreListener(PhotoSquareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onLastItemVisible() {
        if (activity.enabled) {
            activity.enabled = false;
            activity.loadPage();
        }
    }
}
