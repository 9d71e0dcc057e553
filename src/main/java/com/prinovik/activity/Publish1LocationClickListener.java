/*
 * Holds a final reference to MiyuePublish1Activity_ from construction and calls its chooseShop
 * method on every click it receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * One listener per button; the View argument plays no part here.
 */
class Publish1LocationClickListener implements View.OnClickListener {
	final MiyuePublish1Activity_ activity;
	Publish1LocationClickListener(MiyuePublish1Activity_ miyuePublish1Activity_) {
		activity = miyuePublish1Activity_;
	}

    @Override
    public void onClick(View v) {
      activity.chooseShop();
    }
}
