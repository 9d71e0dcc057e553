package com.prinovik.activity;

import android.view.View;

/**
 * Calls openMyPage on click; the clicked view is not inspected.
 */
class MiyuePublishSuccessClickListener1 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener1(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
      activity.openMyPage();
    }
}
