/*
 * The track is drawn as a full circle in roundColor, with an arc in progressColor laid over it for
 * progress out of max, and the whole-number percentage centred as text. Setters store the value
 * and call postInvalidate, so onDraw on the UI thread picks up the latest value on its next pass.
 */
package com.prinovik.android.viewext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, out of 100, and shows the percentage
 * in its middle. It may be updated from any thread.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.LTGRAY;
    private int progressColor = Color.GREEN;
    private long max = 100;
    /**
     * volatile, so a value set from a worker thread is seen by onDraw on the UI thread.
     */
    private volatile long progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        postInvalidate();
    }

    public void setProgress(long progress) {
        // Clamped to 0..max, so 150 draws a full ring and "100%", and -5 draws nothing.
        this.progress = Math.max(0, Math.min(max, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float ringWidth = size / 12;
        // Inset by half the stroke so the ring stays inside the smaller side: a 120 px side gives
        // a ring 10 px wide with radius 55.
        float radius = (size - ringWidth) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is the top; progress 25 of 100 sweeps 360 * 25 / 100 = 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = (100 * progress / max) + "%";
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on cy
        // rather than sitting them on it.
        canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
