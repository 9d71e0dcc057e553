package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 /**
  * Clears enabled before the request so repeated scroll events send only one request.
  */
 class PhotoRecomLikerLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener{
	final PhotoRecomLikerActivity activity;
	PhotoRecomLikerLoadMoreListener(PhotoRecomLikerActivity pa){
		this.activity = pa;
	}
	@Override
	public void onLastItemVisible() {
        if (activity.enabled) {
        	activity.enabled = false;
            activity.api.photoLikers(activity.photo.getPid(),
                     activity.page, activity.callback);

        }
    }
}
