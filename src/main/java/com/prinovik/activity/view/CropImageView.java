/*
 * Owns the picture, its fit matrix and a list of CropHighlightView frames. Every new matrix is
 * copied to each frame, so the frames map image pixels to the same screen place as the picture. A
 * touch goes to the first frame whose getHit reports a part, and that frame keeps the rest of the
 * gesture.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the picture to crop, fitted and centred, with its crop frames over it; dragging a frame
 * moves it, dragging its edge grows it. The focused frame, or else the first, is the crop.
 */
public class CropImageView extends ImageView {
    /**
     * Frames are drawn and hit-tested in list order, so earlier frames take touches first.
     */
    final ArrayList<CropHighlightView> highlightViews = new ArrayList<CropHighlightView>();
    private CropController cropController;
    private Bitmap bitmap;
    /**
     * The frame and part held by the current gesture, plus the last touch position, which turns
     * each move into a delta.
     */
    private CropHighlightView motionHighlight;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view use the matrix set in center exactly as given.
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropController(CropController cropController) {
        this.cropController = cropController;
    }

    public void clear() {
        // The frames are dropped too, so a new picture starts with none.
        highlightViews.clear();
        bitmap = null;
        super.setImageBitmap(null);
    }

    public void resetImage(Bitmap bitmap, boolean reset) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        // Without reset the old matrix stays in use.
        if (reset) {
            center(true, true);
        }
    }

    void replaceBitmap(Bitmap bitmap, boolean reset) {
        resetImage(bitmap, reset);
    }

    /**
     * Shows a new version of the picture, e.g. rotated; the frames keep their place and size as
     * far as the new picture holds them.
     */
    void updateBitmap(Bitmap bitmap) {
        // The picture is refitted first, so getImageMatrix below returns the new picture's matrix.
        resetImage(bitmap, true);
        Rect imageRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (CropHighlightView hv : highlightViews) {
            RectF crop = hv.getCropRectF();
            // Each frame shrinks to fit the new bounds, and with a fixed ratio both sides shrink
            // by the same factor. For example, a 300 by 200 frame on a picture 250 wide gets width
            // 250, factor 0.83 and height 167.
            float width = Math.min(crop.width(), imageRect.width());
            float height = Math.min(crop.height(), imageRect.height());
            if (hv.maintainsAspectRatio() && crop.width() > 0 && crop.height() > 0) {
                float fit = Math.min(width / crop.width(), height / crop.height());
                width = crop.width() * fit;
                height = crop.height() * fit;
            }
            // The frame is then pushed so it ends inside the picture. For example, left 200 with
            // width 250 on a picture 300 wide gives left 50.
            float left = Math.max(0, Math.min(crop.left, imageRect.width() - width));
            float top = Math.max(0, Math.min(crop.top, imageRect.height() - height));
            hv.setup(getImageMatrix(), imageRect, new RectF(left, top, left + width, top + height),
                    hv.isCircle(), hv.maintainsAspectRatio());
        }
        invalidate();
    }

    /**
     * The picture's zoom; this view only fits pictures, so it is always 1.
     */
    float getScale() {
        return 1f;
    }

    /**
     * Fits the picture into the view, centred.
     */
    void center(boolean horizontal, boolean vertical) {
        // Before layout the view's size is 0. onSizeChanged calls this again once the size is
        // known.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // CENTER scales uniformly to fit and then centres. For example, 1000 by 500 in a 500 by
        // 500 view gives scale 0.5 and a 125 px top offset.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        for (CropHighlightView hv : highlightViews) {
            // Frames hold their own copies of the matrix, so each must be updated here or it would
            // draw at the old place.
            hv.setMatrix(getImageMatrix());
        }
        invalidate();
    }

    public void addHighlightView(CropHighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }

    /**
     * The crop in picture pixels, or null when there is no frame.
     */
    public Rect getCropRect() {
        CropHighlightView chosen = null;
        if (cropController != null && cropController.highlight != null) {
            chosen = cropController.highlight;
        } else if (!highlightViews.isEmpty()) {
            chosen = highlightViews.get(0);
        }
        return chosen == null ? null : chosen.getCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every new view size refits the picture and the frames.
        center(true, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first frame with a hit takes the gesture. A touch that hits none leaves
                // motionHighlight as it was, which is null after the last up or cancel, so the
                // moves are ignored.
                for (CropHighlightView hv : highlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != CropHighlightView.GROW_NONE) {
                        motionHighlight = hv;
                        motionEdge = edge;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    // Each delta is measured from the previous event, not from the start, so each
                    // move adds onto the frame's current place.
                    motionHighlight.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlight = null;
                break;
            default:
                break;
        }
        // True is returned for every action, so the view keeps receiving the whole gesture.
        return true;
    }
}
