package com.prinovik.activity;

import android.view.View;

/**
 * The clicked view is ignored, so each button needs its own listener class.
 */
class MiyuePublish1FirstClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FirstClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.onFirstButtonClick();
    }
}
