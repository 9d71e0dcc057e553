/*
 * Keeps the splash on screen for at least 1500 ms from startTime: when the response arrives early,
 * it waits out the rest before running SplashLoginTask with the data.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.util.Log;

import com.prinovik.api.callback.ResponseCallback;

class SplashTimeCallback extends ResponseCallback {
    final SplashActivity activity;

    SplashTimeCallback(SplashActivity sa) {
        this.activity = sa;
    }

    @Override
    public void onResponse(final Object data) {

        long millTime = System.currentTimeMillis() - activity.startTime;

        Log.i("tag", "reqTime:"+millTime);
        // 请求至少持续1500毫秒后再继续
        activity.retryCount = millTime >= 1500 ? 0 : (int) (1500 - millTime);
        // Handler() binds to the looper of the thread this callback runs on.
        final Handler handler = new Handler();
        handler.postDelayed(new SplashLoginTask(this,data),
                activity.retryCount);

    }

}
