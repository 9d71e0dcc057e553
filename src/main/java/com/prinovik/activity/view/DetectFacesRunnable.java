/*
 * The worker-thread step of face detection. It posts a BitmapApplyRunnable for the controller's
 * current bitmap, waits until that has run on the handler, and then runs the shared face detection
 * task on this same thread.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

final class DetectFacesRunnable implements Runnable {
    final CropController helper;

    DetectFacesRunnable(CropController handler) {
        helper = handler;
    }

    @Override
    public void run() {

        CountDownLatch latch = new CountDownLatch(1);
        Bitmap bitmap = helper.bitmap;

        Runnable r = new BitmapApplyRunnable(this, bitmap, latch);
        helper.handler.post(r);
        try {
            // Blocks so the view has its bitmap and centring before detection reads the image
            // matrix.
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        helper.faceDetectTask.run();
    }

}
