package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * The checked flag is ignored; selectSport has to read the box state itself.
 */
class MiyuePublish1FirstCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FirstCheckListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      activity.selectSport();
    }
}
