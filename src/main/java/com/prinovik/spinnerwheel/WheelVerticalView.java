/*
 * Overrides the hooks of AbstractWheel to lay items out on the y axis and draws a column of
 * adapter texts around currentItem, shifted by scrollOffset. Two gray dividers frame the middle
 * row. Row height, touch position and the item under a touch are all answered from the text size
 * and the view's height. When no adapter is set, only the dividers are drawn.
 */
package com.prinovik.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * A vertical wheel: five items a column, the current one in the middle between two lines.
 */
public class WheelVerticalView extends AbstractWheel {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(Color.GRAY);
    }

    @Override
    protected int getItemDimension() {
        // Each row is twice the text size, so 18sp text gives 36sp rows, and onMeasure asks for
        // five of them.
        return (int) (textPaint.getTextSize() * 2);
    }

    @Override
    protected float getMotionPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected int getItemAt(float position) {
        // The distance from the middle is counted in rows and rounded: with 36-pixel rows and a
        // 180-pixel view, y = 130 is 40 below the center, 40/36 rounds to 1, so this gives
        // currentItem + 1.
        float fromCenter = position - getHeight() / 2f;
        return currentItem + Math.round(fromCenter / getItemDimension());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getItemDimension() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getItemDimension();
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - size / 2f, getWidth(), center - size / 2f, dividerPaint);
        canvas.drawLine(0, center + size / 2f, getWidth(), center + size / 2f, dividerPaint);
        if (viewAdapter == null) {
            return;
        }
        // Runs from -3 to 3, one row beyond each end of the five visible ones, so a row sliding in
        // while scrolling is already drawn; rows whose text is null are skipped.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            CharSequence text = viewAdapter.getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down far enough to center the glyphs on the row's middle.
            float baseline = center + i * size + scrollOffset - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }
}
