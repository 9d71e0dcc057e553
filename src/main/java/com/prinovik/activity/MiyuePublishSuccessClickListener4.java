package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToRenren on click; the View argument is ignored.
 */
class MiyuePublishSuccessClickListener4 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener4(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToRenren();
    }
}
