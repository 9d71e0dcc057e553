package com.prinovik.activity;

import android.view.View;

/**
 * Triggers locate; the clicked view is ignored, so one listener per control.
 */
class MiyuePublishLocationClickListener2 implements View.OnClickListener {
	final MiyuePublishBaiduLocationActivity_ activity;
	MiyuePublishLocationClickListener2(MiyuePublishBaiduLocationActivity_ miyuePublishBaiduLocationActivity_) {
		activity = miyuePublishBaiduLocationActivity_;
	}

    @Override
    public void onClick(View v) {
		  activity.locate();
    }
}
