/*
 * Click listener that stops playback on the shared AudioPlayer and swaps the pause icon back to
 * the play icon.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.AudioPlayer;

class TaskSoundStopClickListener implements View.OnClickListener {
	final PaopaoTaskSoundActivity activity;

	TaskSoundStopClickListener(PaopaoTaskSoundActivity pa) {
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		activity.pauseIcon.setVisibility(View.INVISIBLE);
		activity.playIcon.setVisibility(View.VISIBLE);
		AudioPlayer.getInstance().stop();
	}
}
