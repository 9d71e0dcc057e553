/*
 * Runnable that calls the activity's stopRecording each time it runs.
 */
package com.prinovik.activity;

class TaskSoundStopRecordRunnable implements Runnable{
	final PaopaoTaskSoundActivity activity;
	TaskSoundStopRecordRunnable(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}  
	@Override
    public void run() {
        activity.stopRecording();
    }
}
