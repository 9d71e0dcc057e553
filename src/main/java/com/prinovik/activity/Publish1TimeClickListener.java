/*
 * Holds a final reference to MiyuePublish1Activity_ from construction and calls its pickTime
 * method on every click it receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards clicks to pickTime; the clicked view is not inspected.
 */
class Publish1TimeClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	Publish1TimeClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.pickTime();
    }
}
