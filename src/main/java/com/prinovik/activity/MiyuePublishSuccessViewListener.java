/*
 * Keeps the MiyuePublishSuccess_ passed at construction and forwards each press to it; one
 * instance serves one activity.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls loadMiyue on click; the View argument plays no part.
 */
class MiyuePublishSuccessViewListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessViewListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.loadMiyue();
    }
}
