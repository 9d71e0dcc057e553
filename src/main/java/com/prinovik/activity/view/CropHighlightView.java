/*
 * Holds the frame as cropRect in image pixels and maps it to view pixels through a copy of the
 * image matrix, for drawing and for hit tests. A touch goes first to getHit, which returns edge
 * bits or MOVE, then to handleMotion. handleMotion turns the view-pixel drag into image pixels and
 * calls moveBy or growBy. setup must run before any draw or touch, since matrix, imageRect and
 * cropRect start null.
 */
package com.prinovik.activity.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over a CropImageView: a rectangle (or circle) in image pixels that can be
 * moved, or grown from an edge, inside the image, keeping its aspect ratio when asked to. Outside
 * a focused frame the image is darkened.
 */
public class CropHighlightView {
    /**
     * These are bit flags. GROW_NONE stays set next to edge bits, so the top-left corner gives
     * 1|2|8 = 11, while MOVE replaces it entirely.
     */
    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 2;
    static final int GROW_RIGHT_EDGE = 4;
    static final int GROW_TOP_EDGE = 8;
    static final int GROW_BOTTOM_EDGE = 16;
    static final int MOVE = 32;
    /**
     * Smallest frame side, in image pixels, that growBy accepts.
     */
    private static final float MIN_SIZE = 25f;

    private final View owner;
    private Matrix matrix;
    private Rect imageRect;
    private RectF cropRect;
    private boolean circle;
    private boolean maintainAspectRatio;
    private float aspectRatio;
    private boolean focused;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public CropHighlightView(View owner) {
        this.owner = owner;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3f);
        // Half-transparent black, used to darken the area outside a focused frame.
        shadePaint.setColor(0x88000000);
    }

    public void setup(Matrix matrix, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        // The matrix and the frame are copied, so later changes to the caller's objects do not
        // move this frame. imageRect is kept by reference.
        this.matrix = new Matrix(matrix);
        this.imageRect = imageRect;
        this.cropRect = new RectF(cropRect);
        this.circle = circle;
        // A circle always keeps its ratio. The ratio comes from the starting frame; for example,
        // 400 by 300 gives 1.33, and a zero-height frame gets 1.
        this.maintainAspectRatio = circle || maintainAspectRatio;
        this.aspectRatio = cropRect.height() == 0 ? 1f : cropRect.width() / cropRect.height();
    }

    void setMatrix(Matrix matrix) {
        this.matrix = new Matrix(matrix);
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
        // The owner is redrawn because focus changes both the shading and the outline colour.
        owner.invalidate();
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * The frame in image pixels.
     */
    public Rect getCropRect() {
        // Each edge is cut toward zero; for example, a left of 10.7 becomes 10.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    RectF getCropRectF() {
        return new RectF(cropRect);
    }

    Rect getImageRect() {
        return imageRect;
    }

    boolean isCircle() {
        return circle;
    }

    boolean maintainsAspectRatio() {
        return maintainAspectRatio;
    }

    private RectF screenRect() {
        RectF rect = new RectF(cropRect);
        matrix.mapRect(rect);
        return rect;
    }

    void draw(Canvas canvas) {
        RectF rect = screenRect();
        Path path = new Path();
        if (circle) {
            // The circle's diameter is the frame's screen width, so for a frame that is not square
            // the circle follows its width.
            path.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        if (focused) {
            canvas.save();
            // Clipping out the frame shades only the area around it.
            canvas.clipOutPath(path);
            canvas.drawRect(0, 0, owner.getWidth(), owner.getHeight(), shadePaint);
            canvas.restore();
        }
        outlinePaint.setColor(focused ? 0xFFFF8A00 : Color.WHITE);
        canvas.drawPath(path, outlinePaint);
    }

    /**
     * Which part of the frame a touch at (x, y), in view pixels, takes hold of.
     */
    int getHit(float x, float y) {
        RectF rect = screenRect();
        // The grab margin is 20 dp on each side of an edge; for example, 40 px at density 2.
        float hysteresis = 20f * owner.getResources().getDisplayMetrics().density;
        boolean verticalCheck = y >= rect.top - hysteresis && y < rect.bottom + hysteresis;
        boolean horizontalCheck = x >= rect.left - hysteresis && x < rect.right + hysteresis;
        int hit = GROW_NONE;
        // An edge counts only when the touch is near its line and within the frame's span widened
        // by the margin. A corner therefore sets two bits.
        if (Math.abs(rect.left - x) < hysteresis && verticalCheck) {
            hit |= GROW_LEFT_EDGE;
        }
        if (Math.abs(rect.right - x) < hysteresis && verticalCheck) {
            hit |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(rect.top - y) < hysteresis && horizontalCheck) {
            hit |= GROW_TOP_EDGE;
        }
        if (Math.abs(rect.bottom - y) < hysteresis && horizontalCheck) {
            hit |= GROW_BOTTOM_EDGE;
        }
        // A touch inside the frame but away from every edge is a move. A touch outside all margins
        // stays GROW_NONE, which CropImageView treats as no hit.
        if (hit == GROW_NONE && rect.contains(x, y)) {
            hit = MOVE;
        }
        return hit;
    }

    /**
     * Moves or grows the frame by a drag of (dx, dy) view pixels on the part that getHit found.
     */
    void handleMotion(int edge, float dx, float dy) {
        RectF rect = screenRect();
        // A zero-size frame on screen would divide by zero in the scales below.
        if (rect.width() == 0 || rect.height() == 0 || edge == GROW_NONE) {
            return;
        }
        // Scales from view pixels to image pixels. For example, a frame 200 px wide on screen over
        // 400 image pixels gives 2, so a 10 px drag moves it 20.
        float xScale = cropRect.width() / rect.width();
        float yScale = cropRect.height() / rect.height();
        if (edge == MOVE) {
            moveBy(dx * xScale, dy * yScale);
        } else {
            // Only axes that have a held edge change. Any change to the other axis comes from the
            // aspect ratio in growBy.
            if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
                dx = 0;
            }
            if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
                dy = 0;
            }
            // Dragging the left or top edge outward gives a negative delta, so its sign is flipped
            // and outward always grows. growBy then widens both sides; for example, a right edge
            // dragged 10 image px widens each side by 10.
            float xDelta = dx * xScale * ((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1);
            float yDelta = dy * yScale * ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1);
            growBy(xDelta, yDelta);
        }
        owner.invalidate();
    }

    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Two passes push the frame back inside the image, first for overshoot at the left or top,
        // then at the right or bottom. For example, a left of -5 is shifted by +5.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
    }

    // Grows the frame by dx on each side and dy at top and bottom, keeping it in the image.
    private void growBy(float dx, float dy) {
        // With a fixed ratio the other axis follows, and horizontal movement wins when both are
        // set. For example, ratio 2 with dx 10 gives dy 5.
        if (maintainAspectRatio) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        RectF rect = new RectF(cropRect);
        // Growth is capped so the frame is never wider than the image. For example, with an image
        // 400 wide and a frame of 380, a dx of 20 becomes 10.
        if (dx > 0 && rect.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - rect.width()) / 2;
            if (maintainAspectRatio) {
                dy = dx / aspectRatio;
            }
        }
        // The same cap applies to height. With a fixed ratio, dx is then derived again from the
        // capped dy.
        if (dy > 0 && rect.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - rect.height()) / 2;
            if (maintainAspectRatio) {
                dx = dy * aspectRatio;
            }
        }
        // A negative inset grows the frame on both sides by dx and on top and bottom by dy.
        rect.inset(-dx, -dy);
        // A result below the minimum is dropped, and the frame keeps its old size.
        if (rect.width() < MIN_SIZE || rect.height() < MIN_SIZE) {
            return;
        }
        // The grown frame is shifted back inside the image without changing its size.
        if (rect.left < imageRect.left) {
            rect.offset(imageRect.left - rect.left, 0);
        } else if (rect.right > imageRect.right) {
            rect.offset(-(rect.right - imageRect.right), 0);
        }
        if (rect.top < imageRect.top) {
            rect.offset(0, imageRect.top - rect.top);
        } else if (rect.bottom > imageRect.bottom) {
            rect.offset(0, -(rect.bottom - imageRect.bottom));
        }
        cropRect.set(rect);
    }
}
