/*
 * Retry control for paging: shows the loading text and bar, then fetches pageIndex again without
 * advancing it.
 */
package com.prinovik.activity;

import android.view.View;

class NearLoadingClickListener implements View.OnClickListener {
	final NearActivityNew activity;
	
	NearLoadingClickListener(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadMoreText.setText("加载中...");
		activity.loadingBar.setVisibility(View.VISIBLE);
		
		activity.fetchPage(activity.pageIndex);
	}
}
