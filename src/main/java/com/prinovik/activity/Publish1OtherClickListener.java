/*
 * Holds a final reference to MiyuePublish1Activity_ from construction and calls its toggleOptions
 * method on every click it receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Bound to one view only; the View argument is never consulted.
 */
class Publish1OtherClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	Publish1OtherClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.toggleOptions();
    }
}
