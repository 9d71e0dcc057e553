/*
 * Calls updateFriendVisibility on the first publish screen whenever the box changes. The new
 * checked value is not passed on, so that method must read the box state itself.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MiyuePublish1SecondCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1SecondCheckListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      activity.updateFriendVisibility();
    }
}
