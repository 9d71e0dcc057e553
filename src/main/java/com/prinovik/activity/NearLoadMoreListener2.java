/*
 * Load-more callback that ignores its result and fetches a page; the post-increment passes the
 * current index, so pageIndex 2 fetches page 2 and leaves 3.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.IntegerCallback;

class NearLoadMoreListener2 implements IntegerCallback {
	final NearActivityNew activity;
	
	NearLoadMoreListener2(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Integer result) {
		// 加载下一页
		activity.fetchPage(activity.pageIndex++);					
	}
}
