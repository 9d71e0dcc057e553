/*
 * Coordinates cropping of a bitmap shown in a CropImageView. startCrop and rotate each start a new
 * thread that has message 0 sent to the handler, runs the work, and then sends message 1, so the
 * handler can show and hide progress around it. The work posts its bitmap and highlight changes to
 * the handler and waits on latches, while face detection itself runs on the worker. applyCrop cuts
 * out the highlighted area at most once per controller, and the cropApplied flag keeps track of
 * that.
 */
package com.prinovik.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;

import java.util.concurrent.CountDownLatch;

public class CropController {
    CropImageView cropImageView;
    Bitmap bitmap;
    public CropHighlightView highlight;
    public boolean hasFaces;
    public boolean cropApplied;
    float rotation;
    Handler handler;
    /**
     * One instance serves every detection run, so its fields carry over from one run to the next.
     */
    Runnable faceDetectTask = new FaceDetectTask(this);
    private Context context;

    public CropController(Context context, CropImageView cropImageView, Handler handler, float rotation) {
        this.context = context;
        this.cropImageView = cropImageView;
        // Registers itself with the view before any work starts.
        this.cropImageView.setCropController(this);
        this.handler = handler;
        this.rotation = rotation;
    }

    /**
     * Stores the bitmap and starts detection on a worker thread; it returns before detection is
     * done.
     */
    public void startCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        detectFaces();
    }

    public void rotate(float rotation) {
        // Casts context to Activity and does nothing once that activity is finishing.
        if (!((Activity) context).isFinishing()) {
            RotateRunnable rotateTask = new RotateRunnable(this, rotation);
            runWithProgress("请稍等...", rotateTask, handler);
        }
    }

    private void detectFaces() {
        if (!((Activity) context).isFinishing()) {
            DetectFacesRunnable detectFacesTask = new DetectFacesRunnable(this);
            runWithProgress("请稍等...", detectFacesTask, handler);
        }
    }

    /**
     * Highlights are cleared even when no crop takes place.
     */
    public Bitmap getCroppedBitmap(int width, int height) {
        Bitmap cropped = applyCrop(bitmap, width, height);
        cropImageView.highlightViews.clear();
        return cropped;
    }

    public Bitmap cropBitmap(Bitmap source, int width, int height) {
        Bitmap cropped = applyCrop(source, width, height);
        cropImageView.highlightViews.clear();
        return cropped;
    }

    public void refresh() {
        cropImageView.highlightViews.clear();
        cropImageView.invalidate();
    }

    // Crops only once and only when a highlight has been selected
    private Bitmap applyCrop(Bitmap in, int width, int height) {
        // Once cropApplied is set, or while there is no highlight, the input comes back unchanged.
        Bitmap out = in;
        if (!cropApplied && highlight != null) {
            cropApplied = true;
            Rect r = highlight.getCropRect();

            // The highlight's rect is scaled into a width x height ARGB_8888 bitmap, so a 200x100
            // rect drawn into 100x100 is squeezed to half its width.
            Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            canvas.drawBitmap(in, r, new Rect(0, 0, width, height), null);
            out = cropped;
        }
        return out;
    }

    // Sends message 0 to the handler, runs the action, then sends message 1
    class ProgressRunnable implements Runnable {
        /**
         * Kept but not read by the shown methods; only the two handler messages signal progress.
         */
        private String message;
        private Runnable action;
        Handler handler;

        public ProgressRunnable(String message, Runnable action, Handler handler) {
            this.message = message;
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            // The latch holds the worker until message 0 has been sent from the handler's thread,
            // so the start message is queued before the action begins.
            CountDownLatch signal = new CountDownLatch(1);
            Runnable r = new ProgressMessageRunnable(this, signal);
            handler.post(r);
            try {
                // An interrupt rethrows before the try/finally below is reached, so message 1 is
                // not sent in that case.
                signal.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            try {
                action.run();
            } finally {
                // Inside finally, so message 1 is sent even when the action throws.
                handler.sendMessage(handler.obtainMessage(1));
            }
        }
    }

    private void runWithProgress(String message, Runnable action, Handler handler) {
        // Each call starts its own thread, and nothing here orders two such threads against each
        // other.
        new Thread(new ProgressRunnable(message, action, handler)).start();
    }
}
