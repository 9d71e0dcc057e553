package com.prinovik.activity;

import android.widget.CompoundButton;

/**
 * The checked flag is ignored; selectKtv must query the box itself.
 */
class MiyuePublish1FifthCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MiyuePublish1Activity_ activity;
	MiyuePublish1FifthCheckListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      activity.selectKtv();
    }
}
