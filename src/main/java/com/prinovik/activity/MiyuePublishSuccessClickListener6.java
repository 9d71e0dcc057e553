package com.prinovik.activity;

import android.view.View;

/**
 * Calls loadMiyue on click; the View argument plays no part.
 */
class MiyuePublishSuccessClickListener6 implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessClickListener6(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.loadMiyue();
    }
}
