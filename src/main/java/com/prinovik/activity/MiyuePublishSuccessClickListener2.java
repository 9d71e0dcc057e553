package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToQzone on click; the View argument is ignored.
 */
class MiyuePublishSuccessClickListener2 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener2(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToQzone();
    }
}
