package com.prinovik.activity.view;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Posted to the handler by DetectFacesRunnable. It swaps a new bitmap into the crop view when it
 * differs from the controller's current one, recentres the view when it is not zoomed, and then
 * releases the waiting worker.
 */
final class BitmapApplyRunnable implements Runnable {
    private final Bitmap bitmap;
    private final CountDownLatch latch;
    final DetectFacesRunnable task;

    BitmapApplyRunnable(DetectFacesRunnable detectFacesRunnable,
            Bitmap bitmap2, CountDownLatch countDownLatch) {
        task = detectFacesRunnable;
        bitmap = bitmap2;
        latch = countDownLatch;
    }

    @Override
    public void run() {

        // Nothing is replaced or recycled when the bitmap is already the current one; the old
        // bitmap is recycled only after the view holds the new one.
        if (bitmap != task.helper.bitmap && bitmap != null) {
            task.helper.cropImageView.replaceBitmap(bitmap, true);
            task.helper.bitmap.recycle();
            task.helper.bitmap = bitmap;
        }
        if (task.helper.cropImageView.getScale() == 1.0F) {
            task.helper.cropImageView.center(true, true);
        }
        // Counted down last, so the worker resumes only after the view work above has run.
        latch.countDown();
    }

}
