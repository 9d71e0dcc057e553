package com.prinovik.activity;

import android.view.View;

/**
 * Opens the range dialog; the View argument is never consulted here.
 */
class MiyuePublishLocationClickListener3 implements View.OnClickListener {
	final MiyuePublishBaiduLocationActivity_ activity;
	MiyuePublishLocationClickListener3(MiyuePublishBaiduLocationActivity_ miyuePublishBaiduLocationActivity_) {
		activity = miyuePublishBaiduLocationActivity_;
	}

    @Override
    public void onClick(View v) {
		  activity.showRangeDialog();
    }
}
