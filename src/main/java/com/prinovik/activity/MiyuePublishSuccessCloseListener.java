/*
 * Forwards a press to the MiyuePublishSuccess_ instance passed in at construction; that final
 * reference is never replaced.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls close on click; the clicked view is ignored.
 */
class MiyuePublishSuccessCloseListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessCloseListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.close();
    }
}
