/*
 * Reacts to a pick in the middle region view. The tab is relabelled, and a non-empty choice sets
 * the region filter and starts the search again from page 1.
 */
package com.prinovik.activity;

import com.prinovik.activity.view.ViewMiddle;
import org.common.lang.util.StringUtils;

class RegionChangeListener implements
		ViewMiddle.OnSelectListener {
	
	final MiyueDianPingActivity activity;
	RegionChangeListener(MiyueDianPingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String showText) {
	    activity.selectTab(activity.middleView, showText);
	    if(!StringUtils.isEmpty(showText)) {
	        // The "全部商圈" entry sets the region to an empty string instead of sending its label.
	        if("全部商圈".equalsIgnoreCase(showText)) {
	            activity.request.setRegion("");
	        } else {
	            activity.request.setRegion(showText);
	        }
	        activity.pageNumber = 1;
	        activity.requestBusinesses();
	    }
	}

}
