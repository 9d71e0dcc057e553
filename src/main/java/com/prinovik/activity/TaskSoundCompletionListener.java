/*
 * When playback ends, hides the pause icon and shows the play icon again, reaching the activity
 * through the click listener that started playback.
 */
package com.prinovik.activity;

import android.media.MediaPlayer;
import android.view.View;

class TaskSoundCompletionListener implements MediaPlayer.OnCompletionListener {

	final TaskSoundPlayClickListener clickListener;

	TaskSoundCompletionListener(TaskSoundPlayClickListener pa) {
		this.clickListener = pa;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		clickListener.activity.pauseIcon.setVisibility(View.INVISIBLE);
		clickListener.activity.playIcon.setVisibility(View.VISIBLE);
	}
}
