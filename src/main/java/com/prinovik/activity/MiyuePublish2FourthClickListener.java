/*
 * Forwards clicks on the fourth control of the second publish screen to the activity's openCharge,
 * adding no logic of its own.
 */
package com.prinovik.activity;

import android.view.View;

class MiyuePublish2FourthClickListener implements View.OnClickListener {
	final MiyuePublish2Activity_ activity;
	MiyuePublish2FourthClickListener(MiyuePublish2Activity_ miyuePublish2Activity_) {
		activity = miyuePublish2Activity_;
	}

    @Override
    public void onClick(View v) {
		  activity.openCharge();
    }
}
