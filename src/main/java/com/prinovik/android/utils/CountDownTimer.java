/*
 * Abstract countdown that a subclass completes with onTick and onFinish, while its
 * CountDownHandler does the counting on the thread where the timer was built. start queues the
 * first tick one interval later. cancel and pause drop pending ticks without resetting
 * millisRemaining, so a later start resumes from where it stopped.
 */
package com.prinovik.android.utils;

import android.os.Handler;

public abstract class CountDownTimer  {
	final long interval;
	long millisRemaining;
	
	long total;
	public CountDownTimer(long total,long interval){
		this.total = total;
		this.interval = interval;
		this.millisRemaining = total;
	}
	
	public long getMillisRemaining() {
		return millisRemaining;
	}
	public void setMillisRemaining(long millisRemaining) {
		this.millisRemaining = millisRemaining;
	}
	public final void cancel(){
		handler.removeMessages(MSG_TICK);
	}
	/**
	 * Runs a tick at once, ahead of queued messages, which also takes one interval off the
	 * remaining time.
	 */
	public final void triggerNow(){
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_TICK));
	}
    public final void pause() {
        handler.removeMessages(MSG_TICK);
    }
    /**
     * Start the timer.
     */
    public synchronized final CountDownTimer start() {
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), interval);
        return this;
    }
    
	/**
	 * Must equal the literal 1 that CountDownHandler checks for.
	 */
	private static final int MSG_TICK = 1;
	/**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished,int percent);
    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
    
	/**
	 * The no-argument Handler binds to the creating thread's Looper, so the timer must be built on
	 * a thread that has one.
	 */
	private Handler handler = new CountDownHandler(this);
	
	
}
