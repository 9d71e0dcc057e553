/*
 * Finds faces in the controller's bitmap on a worker thread and builds crop highlights on the
 * CropImageView. run shrinks the bitmap for the detector, stores how many faces were found in
 * faceCount, and posts FaceDetectPostTask, which calls highlightRatio on the handler's thread. The
 * shared scale field first holds the shrink factor and is then inverted, so it maps detector
 * coordinates back to full-size pixels as highlightFace expects. imageMatrix is read at the start
 * of run and passed to every highlight set up afterwards.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

final class FaceDetectTask implements Runnable {
    float scale;
    Matrix imageMatrix;
    FaceDetector.Face[] faces;
    int faceCount;
    final CropController helper;

    FaceDetectTask(CropController handler) {
        helper = handler;
        scale = 1.0F;
        // The detector looks for at most as many faces as this array holds, which is 3.
        faces = new FaceDetector.Face[3];
    }

    private void highlightFace(FaceDetector.Face face) {
        PointF midPoint = new PointF();
        // Half the box side is twice the eye distance in full-size pixels; e.g. eyes 20 px apart
        // in the detector image with scale 4 give r = 160.
        int r = ((int) (face.eyesDistance() * scale)) * 2;
        face.getMidPoint(midPoint);
        midPoint.x *= scale;
        midPoint.y *= scale;

        int midX = (int) midPoint.x;
        int midY = (int) midPoint.y;

        CropHighlightView hv = new CropHighlightView(helper.cropImageView);

        final int width = helper.bitmap.getWidth();
        final int height = helper.bitmap.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        RectF faceRect = new RectF(midX, midY, midX, midY);
        // A negative inset grows the point into a square of side 2r centred on the face.
        faceRect.inset(-r, -r);
        // Each edge that sticks out shrinks the square by the overflow on all four sides and keeps
        // the centre; e.g. left at -30 becomes 0 and right moves in by 30.
        if (faceRect.left < 0) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }

        if (faceRect.top < 0) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }

        if (faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
        }

        if (faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
        }

        hv.setup(imageMatrix, imageRect, faceRect, false, true);
        helper.cropImageView.addHighlightView(hv);
    }

    /**
     * Ratio 0 gives a centred square four fifths of the shorter side, worked out in integers; e.g.
     * 1000x600 gives side 480 at (260, 60).
     */
    void highlightRatio(float ratio) {
        CropHighlightView hv = new CropHighlightView(helper.cropImageView);

        final int width = helper.bitmap.getWidth();
        final int height = helper.bitmap.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        RectF cropRect;

        if (ratio == 0) {
            float scale = Math.min(width, height) * 4 / 5;
            float x = (width - scale) / 2;
            float y = (height - scale) / 2;

            cropRect = new RectF(x, y, x + scale, y + scale);

            hv.setup(imageMatrix, imageRect, cropRect, false, true);
            helper.cropImageView.addHighlightView(hv);
        } else {
            // Any other ratio gives a full-width box at the origin, width / ratio tall; e.g. width
            // 1000 and ratio 2 give 1000x500.
            cropRect = new RectF(0, 0, width, width / ratio);

            hv.setup(imageMatrix, imageRect, cropRect, false, true);
            helper.cropImageView.addHighlightView(hv);
        }

    }

    private void highlightHeight(int cropHeight) {
        CropHighlightView hv = new CropHighlightView(helper.cropImageView);

        final int width = helper.bitmap.getWidth();
        final int height = helper.bitmap.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        // x always works out to 0, so the box spans the full width; e.g. height 600 and cropHeight
        // 400 put its top at y 100.
        int x = (width - width) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + width, y + cropHeight);

        hv.setup(imageMatrix, imageRect, cropRect, false, true);
        helper.cropImageView.addHighlightView(hv);
    }

    // Downscales the bitmap to at most 256 px wide for face detection
    private Bitmap createScaledBitmap() {

        // With no bitmap, run skips detection and faceCount keeps its earlier value.
        if (helper.bitmap == null) {
            return null;
        }

        // e.g. a width of 1024 gives scale 0.25; at 256 or less, scale is not assigned here.
        if (helper.bitmap.getWidth() > 256) {
            scale = 256.0F / helper.bitmap.getWidth();
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        // Scales the whole bitmap with filtering so the detector gets a smooth, smaller copy.
        Bitmap faceBitmap = Bitmap.createBitmap(helper.bitmap, 0, 0, helper.bitmap.getWidth(),
                helper.bitmap.getHeight(), matrix, true);
        return faceBitmap;
    }

    @Override
    public void run() {
        // Read on the worker after BitmapApplyRunnable has set and centred the bitmap.
        imageMatrix = helper.cropImageView.getImageMatrix();
        Bitmap faceBitmap = createScaledBitmap();
        // Inverted so that scale maps detector pixels to full size; 0.25 becomes 4.
        scale = 1.0F / scale;

        if (faceBitmap != null) {
            FaceDetector detector = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(),
                    faces.length);
            faceCount = detector.findFaces(faceBitmap, faces);
        }

        // createBitmap can return its source when no change is needed, so only a separate copy is
        // recycled.
        if (faceBitmap != null && faceBitmap != helper.bitmap) {
            faceBitmap.recycle();
        }

        // The highlights are built on the handler's thread.
        Runnable r = new FaceDetectPostTask(this);
        helper.handler.post(r);
    }

}
