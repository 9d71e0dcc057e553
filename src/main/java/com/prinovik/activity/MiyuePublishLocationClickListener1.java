package com.prinovik.activity;

import android.view.View;

/**
 * Back control: forwards to onBackClicked, ignoring which view was clicked.
 */
class MiyuePublishLocationClickListener1 implements View.OnClickListener {
	final MiyuePublishBaiduLocationActivity_ activity;
	MiyuePublishLocationClickListener1(MiyuePublishBaiduLocationActivity_ miyuePublishBaiduLocationActivity_) {
		activity = miyuePublishBaiduLocationActivity_;
	}

    @Override
    public void onClick(View v) {
		  activity.onBackClicked();
    }
}
