/*
 * Holds the MiyuePublishSuccess_ given at construction in a final field and relays every click to
 * it unchanged.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToWeixinCircle on click; the clicked view is not inspected.
 */
class MiyuePublishSuccessWeixinCircleListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessWeixinCircleListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToWeixinCircle();
    }
}
