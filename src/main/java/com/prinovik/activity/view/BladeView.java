/*
 * Index strip that splits its height into 27 equal rows and maps each touch to a row by its y
 * position. The selected index both drives listener calls and is drawn in bold, and it returns to
 * -1 when the finger lifts.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical strip of the letters # and A to Z; touching or sliding over it reports the letter
 * under the finger, once each time it changes.
 */
public class BladeView extends View {

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    /**
     * -1 means no letter is held. Comparing against this field is what limits the listener to
     * calls on a change of row.
     */
    private int selected = -1;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
    }

    public void setOnItemClickListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        // The text takes 80% of a row's height or of the width, whichever is smaller. For example,
        // a strip 540 px tall and 30 px wide gives 20 px rows and 16 px text.
        paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == selected);
            // The baseline is the row's bottom minus half the gap between row height and text
            // size. With 20 px rows and 16 px text, "#" sits at y 18.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - (itemHeight - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling clears the bold highlight without calling the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // For example, y 105 on a 540 px strip gives 105 / 540 × 27 = 5.25, so row 5, letter E.
        // Touches above or below the strip are clamped to # or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onLetterSelected(LETTERS[index]);
            }
            invalidate();
        }
        // Every event is consumed, so the moves that follow keep coming to this view.
        return true;
    }
}
