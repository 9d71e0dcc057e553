/*
 * Runs on the handler's thread for RotateRunnable. It rotates the controller's bitmap by the given
 * angle, puts the result into the view, focuses the first highlight view if there is one, and then
 * releases the waiting worker.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.CountDownLatch;

final class RotateBitmapTask implements Runnable {
    private final CountDownLatch latch;
    private final float angle;
    final RotateRunnable rotateTask;

    RotateBitmapTask(RotateRunnable rotateRunnable, float angle2,
            CountDownLatch countDownLatch) {
        rotateTask = rotateRunnable;
        angle = angle2;
        latch = countDownLatch;
    }

    @Override
    public void run() {
        try {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle);
            // A rotation matrix gives a new bitmap sized to the rotated bounds, without filtering;
            // e.g. turning 400x300 by 90 degrees gives 300x400.
            Bitmap rotatedBitmap = Bitmap.createBitmap(rotateTask.helper.bitmap, 0, 0, rotateTask.helper.bitmap.getWidth(),
                    rotateTask.helper.bitmap.getHeight(), matrix, false);
            // The controller takes the rotated bitmap before the view does, so later crops use it.
            rotateTask.helper.bitmap = rotatedBitmap;
            rotateTask.helper.cropImageView.updateBitmap(rotatedBitmap);
            if (rotateTask.helper.cropImageView.highlightViews.size() > 0) {
                rotateTask.helper.highlight = rotateTask.helper.cropImageView.highlightViews.get(0);
                rotateTask.helper.highlight.setFocus(true);
            }
        } catch (Exception e) {
        }
        // Outside the try, so the latch is released even when rotation fails and the swallowed
        // exception leaves the bitmap as it was.
        latch.countDown();
    }
}
