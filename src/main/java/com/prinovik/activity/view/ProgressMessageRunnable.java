/*
 * Run on the handler's thread for ProgressRunnable: it sends message 0 and then releases the
 * waiting worker.
 */
package com.prinovik.activity.view;

import java.util.concurrent.CountDownLatch;

final class ProgressMessageRunnable implements Runnable {
    private final CountDownLatch latch;
    final CropController.ProgressRunnable task;

    ProgressMessageRunnable(CropController.ProgressRunnable progressRunnable,
            CountDownLatch countDownLatch) {
        task = progressRunnable;
        latch = countDownLatch;
    }

    @Override
    public void run() {
        try {
            task.handler.sendMessage(task.handler.obtainMessage(0));
        } catch (Exception e) {
        }
        // Reached even when sending fails, because the exception is swallowed, so the worker is
        // never left waiting on this step.
        latch.countDown();
    }
}
