/*
 * Runs AppUtils.clearCache off the calling thread and reports back through the given Handler. It
 * sends what = 1 after a successful run and -1 if clearCache threw an exception.
 */
package com.prinovik.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class CacheClearThread
        extends Thread {
    private final Activity activity;
    private final Handler callback;

    CacheClearThread(Activity activity, Handler handler) {
        this.activity = activity;
        this.callback = handler;
    }


    @Override
    public void run() {
        Message msg = new Message();
        try {
            AppUtils.clearCache(this.activity);
            msg.what = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.what = -1;
        }

        // Sent after either outcome, so the handler hears back once per run.
        this.callback.sendMessage(msg);
    }
}
