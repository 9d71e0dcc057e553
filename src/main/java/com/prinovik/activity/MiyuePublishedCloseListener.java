/*
 * Forwards presses to the MiyuePublishedActivity_ given at construction; the reference is final
 * and never reassigned.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls close on click; the clicked view is ignored.
 */
class MiyuePublishedCloseListener implements View.OnClickListener {
	final MiyuePublishedActivity_ activity;
	MiyuePublishedCloseListener(MiyuePublishedActivity_ miyuePublishedActivity_) {
		activity = miyuePublishedActivity_;
	}

    @Override
    public void onClick(View v) {
      activity.close();
    }
}
