/*
 * Forwards clicks on the fifth control of the first publish screen to the activity's
 * onFifthButtonClick, adding no logic of its own.
 */
package com.prinovik.activity;

import android.view.View;

class MiyuePublish1FifthClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FifthClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.onFifthButtonClick();
    }
}
