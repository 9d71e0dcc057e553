/*
 * Turns the chosen sort label into a numeric sort code, sets or clears the request's coordinates,
 * and starts the business search again from page 1.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.activity.view.ViewRight;
import com.prinovik.android.dialog.ToastUtil;

class SortChangeListener implements
		ViewRight.OnSelectListener {
	
	final MiyueDianPingActivity activity;
	SortChangeListener(MiyueDianPingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int position, String showText) {
		activity.selectTab(activity.rightView, showText);
		// A label that matches none of the cases keeps the default of 1, the same as "默认排序".
		int sort =1;
		if("默认排序".equalsIgnoreCase(showText)){
		    sort =1;
		}else if("附近优先".equalsIgnoreCase(showText)){
		    sort =7;
		}else if("星级高优先".equalsIgnoreCase(showText)){
		    sort =2;
		}else if("评价高优先".equalsIgnoreCase(showText)){
		    sort =3;
		}else if("环境好优先".equalsIgnoreCase(showText)){
		    sort =4;
		}else if("价格高优先".equalsIgnoreCase(showText)){
		    sort =9;
		}else if("价格低优先".equalsIgnoreCase(showText)){
		    sort =8;
		}
		// Only "附近优先", code 7, sends coordinates; every other label sets them to zero.
		if("附近优先".equalsIgnoreCase(showText)) {
		    if(Math.abs(activity.latitude) > 0.1 && Math.abs(activity.longitude) > 0.1) {
		        activity.request.setLatitude(activity.latitude);
		        activity.request.setLongitude(activity.longitude);
		    } else {
		        // If the location is within 0.1 of zero, only a toast appears; the request keeps
		        // the coordinates it already had, and the search still runs.
		        ToastUtil.makeToast(activity, "定位失败,请重试", Toast.LENGTH_SHORT).show();
		    }
		} else {
		    activity.request.setLatitude(0);
		    activity.request.setLongitude(0);
		}
		activity.request.setSort(sort);
		activity.pageNumber = 1;
		activity.requestBusinesses();
		
	}

}
