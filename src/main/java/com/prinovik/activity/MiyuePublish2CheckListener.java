/*
 * Calls onJoinedGoldToggled whenever the joined-gold box changes in either direction. The new
 * checked value is not passed on, so the activity must read it.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MiyuePublish2CheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish2Activity_ activity;
	MiyuePublish2CheckListener(MiyuePublish2Activity_ miyuePublish2Activity_) {
		activity = miyuePublish2Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		  activity.onJoinedGoldToggled();
    }
}
