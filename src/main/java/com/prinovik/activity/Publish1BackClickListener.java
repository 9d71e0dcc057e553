/*
 * Holds a final reference to MiyuePublish1Activity_ from construction and calls its closePage
 * method on every click it receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * The clicked view is ignored, so each button needs its own listener class.
 */
class Publish1BackClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	Publish1BackClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.closePage();
    }
}
