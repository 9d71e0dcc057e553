/*
 * Forwards clicks on the third control of the first publish screen to the activity's
 * onThirdButtonClick, adding no logic of its own.
 */
package com.prinovik.activity;

import android.view.View;

class MiyuePublish1ThirdClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1ThirdClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
		  activity.onThirdButtonClick();
    }
}
