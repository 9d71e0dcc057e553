/*
 * Runnable that schedules the activity's startRecordRunnable on its handler 300 ms later.
 */
package com.prinovik.activity;

class TaskSoundPostRunnable implements Runnable{
	final PaopaoTaskSoundActivity activity;
	TaskSoundPostRunnable(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}  
	@Override
    public void run() {   
        // 延迟300毫秒开启录音
        activity.handler.postDelayed(activity.startRecordRunnable, 300);
    }
}
