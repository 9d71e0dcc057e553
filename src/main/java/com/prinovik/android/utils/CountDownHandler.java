/*
 * Drives a CountDownTimer: each tick message takes one interval off the remaining time, then
 * reports progress and schedules the next tick, or finishes.
 */
package com.prinovik.android.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

	class CountDownHandler extends  Handler{
        final CountDownTimer timer;
        CountDownHandler(CountDownTimer timer){
        	this.timer =timer;
        }
        
		@Override
		public void handleMessage(Message msg) {
			// Locks on the timer, the same monitor start() holds, so a tick and a start never
			// interleave.
			synchronized (timer) {
				// 1 is the timer's tick message
				if (msg.what == 1) {
	                timer.millisRemaining -= timer.interval;
	                if (timer.millisRemaining <= 0) {
	                	timer.onFinish();
	                }else if (timer.millisRemaining < timer.interval) {
	                    // no tick, just delay until done
	                	Log.i("tag", "68...sendMessageDelayed(obtainMessage(MSG_RUN), mRemainTime);");
	                    // Last partial step. With total 2500 and interval 1000, the remaining time
	                    // goes 1500 (tick), then 500 (wait 500 ms), then below zero, which
	                    // finishes.
	                    sendMessageDelayed(obtainMessage(1), timer.millisRemaining);
	                }else {
						// Percent elapsed, rounded down: total 10000 with 9000 remaining gives 10.
						Long l = new Long((100 * (timer.total - timer.millisRemaining)) / timer.total);
						int percent = l.intValue();
						timer.onTick(timer.millisRemaining,percent );
						sendMessageDelayed(obtainMessage(1), timer.interval);
	                }
	            }
			}
		}
		
	}
