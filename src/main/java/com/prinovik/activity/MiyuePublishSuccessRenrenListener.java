/*
 * Stores the given MiyuePublishSuccess_ in a final field and relays every click to it, regardless
 * of the source.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToRenren on click; the View argument is ignored.
 */
class MiyuePublishSuccessRenrenListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessRenrenListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToRenren();
    }
}
