/*
 * When the last row becomes visible, requests the next page of 10. The enabled flag is cleared
 * before the request, so further scrolls send nothing until it is set again. Type 2 asks for
 * likers of the dynamic item; any other type asks for the visitor list.
 */
package com.prinovik.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VisitorLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
		final MeVisitorPullActivity activity;

		VisitorLoadMoreListener(MeVisitorPullActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onLastItemVisible() {
			if(activity.enabled){
				activity.enabled=false;
				if(activity.showTitleType==2){
					activity.api.dynamicLikers(activity.page, 10,activity.dynamicId, activity.dataListener);
				}else{
					activity.api.visitorList(activity.page, 10, activity.dataListener);
				}
			}

		}
	}
