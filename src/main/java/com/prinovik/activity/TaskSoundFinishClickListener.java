/*
 * Click listener that closes the sound recording activity by calling finish on it.
 */
package com.prinovik.activity;

import android.view.View;

class TaskSoundFinishClickListener implements View.OnClickListener {
	final PaopaoTaskSoundActivity activity;

	TaskSoundFinishClickListener(PaopaoTaskSoundActivity pa) {
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
