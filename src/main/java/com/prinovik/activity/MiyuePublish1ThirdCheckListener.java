package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * The checked flag is dropped; selectDining reads state from the views.
 */
class MiyuePublish1ThirdCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1ThirdCheckListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      activity.selectDining();
    }
}
