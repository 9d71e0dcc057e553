package com.prinovik.activity;

import android.view.View;

/**
 * Calls close on click; the clicked view is ignored.
 */
class MiyuePublishedClickListener implements View.OnClickListener {
	final MiyuePublishedActivity_ activity;
	MiyuePublishedClickListener(MiyuePublishedActivity_ miyuePublishedActivity_) {
		activity = miyuePublishedActivity_;
	}

    @Override
    public void onClick(View v) {
      activity.close();
    }
}
