/*
 * Reacts to a pick in the left category view. The tab is relabelled every time, and a non-empty
 * category starts the business search again from page 1.
 */
package com.prinovik.activity;

import com.prinovik.activity.view.ViewLeft;
import org.common.lang.util.StringUtils;

class CategoryChangeListener implements
		ViewLeft.OnSelectListener {
	
	final MiyueDianPingActivity activity;
	CategoryChangeListener(MiyueDianPingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String showText) {
	    activity.selectTab(activity.leftView, showText);
	    if(!StringUtils.isEmpty(showText)) {
	        activity.request.setCategory(showText);
	        // Reset so the new category is fetched from its first page.
	        activity.pageNumber = 1;
	        activity.requestBusinesses();
	    }
	}

}
