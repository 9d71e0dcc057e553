/*
 * Handler for PaopaoTaskTodayActivity. Every message counts as one tick, whatever its what value
 * or data.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Counts one second of online time per tick and redraws the countdown, which posts the next tick.
 */
class TaskTodayHandler extends Handler {
    final PaopaoTaskTodayActivity activity;

    TaskTodayHandler(PaopaoTaskTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The count goes up before refreshCountdown, so the redraw already shows the new value.
        activity.elapsed++;
        activity.refreshCountdown();
    }
}
