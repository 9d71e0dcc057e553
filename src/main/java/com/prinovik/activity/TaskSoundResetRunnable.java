/*
 * Runnable that clears the activity's tooShort flag when it runs.
 */
package com.prinovik.activity;

class TaskSoundResetRunnable implements Runnable{
	final PaopaoTaskSoundActivity activity;
	TaskSoundResetRunnable(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}
	@Override
	public void run() {
		activity.tooShort = false;
	}
}
