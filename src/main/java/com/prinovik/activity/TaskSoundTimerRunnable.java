/*
 * Runnable that calls the activity's updateTimer each time it runs.
 */
package com.prinovik.activity;

class TaskSoundTimerRunnable implements Runnable{ 
    final PaopaoTaskSoundActivity activity;
    TaskSoundTimerRunnable(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}  
	@Override
    public void run() {
        activity.updateTimer();
    }
}
