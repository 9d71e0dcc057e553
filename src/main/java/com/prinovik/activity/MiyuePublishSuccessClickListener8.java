package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToSina on click; the View argument is not read.
 */
class MiyuePublishSuccessClickListener8 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener8(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToSina();
    }
}
