/*
 * Touch listener that logs each action code and sets recording on the activity; it returns false,
 * so the touch is not consumed and other handlers still receive it.
 */
package com.prinovik.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TaskSoundTouchListener implements View.OnTouchListener{
	final PaopaoTaskSoundActivity activity;
	TaskSoundTouchListener(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}
	@Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i("tag", "ontouch:" + motionEvent.getAction());
        activity.recording = true;
        return false;
    }
}
