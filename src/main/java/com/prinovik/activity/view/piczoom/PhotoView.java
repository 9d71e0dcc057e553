/*
 * Keeps three matrices. baseMatrix fits the drawable, centred, in the view. zoomMatrix holds the
 * user's pinch, double tap and drag on top of it. drawMatrix is their product, handed to the
 * ImageView by applyMatrix. Gestures change only zoomMatrix and then call applyMatrix, which also
 * pushes the image back against the view's edges. A new drawable or a changed frame calls
 * fitImage, which rebuilds the base and drops the zoom.
 */
package com.prinovik.activity.view.piczoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for looking at a photo: it fits the photo in the view, a pinch zooms it between 1x
 * and 3x, a double tap zooms to 2x and back, and a zoomed photo can be dragged; at an edge the
 * drag is left to a parent pager.
 */
public class PhotoView extends ImageView {
    /**
     * This is the upper bound for getScale(). zoomBy clamps the scale to [1, MAX_SCALE], so a
     * pinch never shrinks the image below its fitted size.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix is used for drawing only in MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap toggles: below 2x it zooms to 2x, and at or above 2x it zooms
                // back to 1x. From 3x, for example, the factor passed on is 1/3.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Reads only zoomMatrix's X scale, so 1 means the fitted size whatever baseMatrix scales by. X
     * and Y are always scaled by equal factors here.
     */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The factor becomes a target scale clamped to [1, 3], and the matrix is scaled by
        // target/scale. At 2.5x, a pinch factor of 1.5 gives target 3 and a step of 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets a drawable from XML before this view's fields exist.
        if (zoomMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only an actual change of size or position refits, and any refit drops the current zoom.
        if (changed) {
            fitImage();
        }
        return changed;
    }

    // Fits the whole image in the view, centred, and drops any zoom.
    private void fitImage() {
        Drawable drawable = getDrawable();
        zoomMatrix.reset();
        baseMatrix.reset();
        // With no drawable, no intrinsic size (a colour drawable reports -1) or no width yet, both
        // matrices stay identity. setFrame refits once the view has a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            applyMatrix();
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly so the whole image fits, then centres it. A 2000×1000 image in a
        // 1000×1000 view is scaled by 0.5 and shifted down 250.
        baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    // Keeps the image over the view: no gap at an edge where the image is wider than the view,
    // centred where it is narrower.
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // displayRect becomes the image's on-screen bounds under base and zoom together.
            drawMatrix.mapRect(displayRect);
            float dx = correction(displayRect.left, displayRect.right, getWidth());
            float dy = correction(displayRect.top, displayRect.bottom, getHeight());
            // The shift goes into zoomMatrix as well as drawMatrix, so the next gesture starts
            // from the clamped position instead of from past the edge.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis. A span no larger than size is centred; otherwise a gap at
     * the start or at the end is closed. In a 1000 px view: span 0..800 gives 100, span 50..1550
     * gives -50, and span -700..800 gives 200.
     */
    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the scroll detector is not fed, so the pinch's moving
        // focus does not also drag the image.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // A parent pager may take the drag only while the photo is not zoomed in.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Always consumes the event, so both detectors see the whole gesture from ACTION_DOWN on.
        return true;
    }
}
