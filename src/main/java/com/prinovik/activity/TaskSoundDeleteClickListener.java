/*
 * Discards a recording: it stops playback, resets the record UI and deletes the file at filePath
 * if it exists.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.AudioPlayer;

import java.io.File;

class TaskSoundDeleteClickListener implements View.OnClickListener {

	final PaopaoTaskSoundActivity activity;

	TaskSoundDeleteClickListener(PaopaoTaskSoundActivity pa) {
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		// Playback stops before the file is removed.
		AudioPlayer.getInstance().stop();
		activity.resetRecordUi();
		File sourceFile = new File(activity.filePath);
		if (sourceFile.exists()) {
			sourceFile.delete();
		}
	}
}
