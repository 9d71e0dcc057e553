package com.prinovik.activity;

import android.view.View;

/**
 * Starts search on click; the clicked view itself plays no part.
 */
class MiyuePublishLocationClickListener4 implements View.OnClickListener {
	final MiyuePublishBaiduLocationActivity_ activity;
	MiyuePublishLocationClickListener4(MiyuePublishBaiduLocationActivity_ miyuePublishBaiduLocationActivity_) {
		activity = miyuePublishBaiduLocationActivity_;
	}

    @Override
    public void onClick(View v) {
		  activity.search();
    }
}
