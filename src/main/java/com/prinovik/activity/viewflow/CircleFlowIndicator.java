/*
 * Draws count dots centred across the view, sized from its height, and fills the one at current.
 * update sets both numbers and schedules a redraw, so nothing changes on screen until it is
 * called.
 */
package com.prinovik.activity.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewFlow, one for each of its items, with the current one filled.
 */
public class CircleFlowIndicator extends View {
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setColor(Color.WHITE);
        activePaint.setColor(Color.WHITE);
    }

    void update(int current, int count) {
        this.current = current;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first update, count is 0 and nothing is drawn.
        if (count <= 0) {
            return;
        }
        // The radius is half the padded height less 1 px, never under 2 px, and dot centres sit 3
        // radii apart. Height 20 with no padding gives radius 9 and spacing 27. Three dots in a
        // 200 px width then have centres at 73, 100 and 127.
        float radius = Math.max(2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - 1);
        float spacing = radius * 3;
        float left = (getWidth() - spacing * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
