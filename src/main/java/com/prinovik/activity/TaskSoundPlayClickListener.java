/*
 * Plays the recording at filePath through the shared AudioPlayer, shows the pause icon in place of
 * the play icon and registers a listener that swaps them back when playback ends.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.AudioPlayer;

class TaskSoundPlayClickListener implements View.OnClickListener {

	final PaopaoTaskSoundActivity activity;

	TaskSoundPlayClickListener(PaopaoTaskSoundActivity pa) {
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		activity.pauseIcon.setVisibility(View.VISIBLE);
		activity.playIcon.setVisibility(View.INVISIBLE);
		AudioPlayer.getInstance().play(activity.filePath);
		// The listener is set after play, on whichever player the singleton returns.
		AudioPlayer.getInstance().getPlayer()
				.setOnCompletionListener(
						new TaskSoundCompletionListener(this));
	}
}
