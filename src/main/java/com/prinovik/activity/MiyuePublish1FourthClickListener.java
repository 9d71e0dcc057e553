package com.prinovik.activity;

import android.view.View;

/**
 * One listener per button; the View argument plays no part here.
 */
class MiyuePublish1FourthClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FourthClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.onFourthButtonClick();
    }
}
