/*
 * Keeps one final MiyuePublishSuccess_ reference from construction and hands each click to it
 * without inspecting anything.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Calls openMyPage on click; the clicked view is not inspected.
 */
class MiyuePublishSuccessMineListener implements View.OnClickListener {
	final MiyuePublishSuccess_ activity;
	MiyuePublishSuccessMineListener(MiyuePublishSuccess_ miyuePublishSuccess_) {
		activity = miyuePublishSuccess_;
	}

    @Override
    public void onClick(View v) {
      activity.openMyPage();
    }
}
