package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * Only the change event reaches selectMovie; the new checked value does not.
 */
class MiyuePublish1FourthCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FourthCheckListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      activity.selectMovie();
    }
}
