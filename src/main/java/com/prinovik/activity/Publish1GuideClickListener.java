/*
 * Holds a final reference to MiyuePublish1Activity_ from construction and calls its showGuide
 * method on every click it receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards clicks to showGuide without looking at the clicked view.
 */
class Publish1GuideClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	Publish1GuideClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
		  activity.showGuide();
    }
}
