/*
 * Holds the MiyuePublishSuccess_ given to its constructor and forwards every press to it, whatever
 * view was pressed.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToDouban on click; each share target has its own listener.
 */
class MiyuePublishSuccessDoubanListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessDoubanListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToDouban();
    }
}
