/*
 * The worker-thread half of a rotation. It posts a RotateBitmapTask to the handler and blocks on
 * the latch until that task is done, so ProgressRunnable sends its end message only after the
 * rotation has been applied.
 */
package com.prinovik.activity.view;

import java.util.concurrent.CountDownLatch;

final class RotateRunnable implements Runnable {
    private final float angle;
    final CropController helper;

    RotateRunnable(CropController handler, float f) {
        helper = handler;
        angle = f;
    }

    @Override
    public void run() {
        CountDownLatch signal = new CountDownLatch(1);
        Runnable runnable = new RotateBitmapTask(this, angle, signal);
        helper.handler.post(runnable);
        try {
            signal.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
