package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToDouban on click; each share target has its own listener.
 */
class MiyuePublishSuccessClickListener3 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener3(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToDouban();
    }
}
