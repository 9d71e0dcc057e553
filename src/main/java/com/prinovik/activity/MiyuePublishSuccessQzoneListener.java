/*
 * Wraps the MiyuePublishSuccess_ passed in and relays each click to it; nothing about the press is
 * examined.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToQzone on click; the View argument is ignored.
 */
class MiyuePublishSuccessQzoneListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessQzoneListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToQzone();
    }
}
