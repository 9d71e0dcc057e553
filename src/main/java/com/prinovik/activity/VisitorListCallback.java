/*
 * Handles one page of the visitor or liker list. It ends the loading and refresh indicators, then
 * builds a new adapter for page 1 or appends entries for later pages. It also updates the page
 * number and the enabled flag that gates loading more.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.VisitorAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;
import com.prinovik.api.dto.User;

import java.util.List;

class VisitorListCallback extends ResponseCallback {

		final MeVisitorPullActivity activity;

		VisitorListCallback(MeVisitorPullActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onResponse(Object responseBody) {
			activity.loader.dismiss();
			activity.listView.onRefreshComplete();
			ApiJsonResponsePageUserList response=(ApiJsonResponsePageUserList)responseBody;
			if(response!=null&&"success".equalsIgnoreCase(response.getStatus())){
				if(response!=null){
					if(response.getData()!=null){
						List<User> visitorList = response.getData().getList();
						if(visitorList!=null&&visitorList.size()>0){
							// A page shorter than 10 entries is the last one
							if (visitorList.size() < 10) {
		       	       	    	activity.showFooterAllLoaded();
		       	       	    } else {
		       	       	    	activity.showFooterLoading();
		       	       	    }
							if(activity.page==1){
								activity.adapter=new VisitorAdapter(activity, visitorList,activity.showTitleType);
								activity.listView.setAdapter(activity.adapter);
							}else{
								activity.adapter.addVisitors(visitorList);
							}
							// The next page comes from the server's page number, so a p of 2 gives
							// a page of 3.
							activity.page=response.getData().getP()+1;
							activity.enabled=true;
						}else{
							// An empty page turns loading more off and marks the list as fully
							// loaded.
							activity.enabled=false;
							activity.showFooterAllLoaded();
						}
					}
					
				}
			}else{
				// A failed or null reply re-enables loading so that the next scroll to the end
				// tries again.
				activity.enabled=true;
			}
		}

	}
