/*
 * Stores one MiyuePublishSuccess_ for good and forwards each click to it; the pressed view makes
 * no difference here.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls shareToSina on click; the View argument is not read.
 */
class MiyuePublishSuccessWeiboListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessWeiboListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
		  activity.shareToSina();
    }
}
