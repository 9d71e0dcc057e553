/*
 * A custom View that draws adapter items as text in a five-row column and turns vertical drags
 * into changes of the current index. Touch moves accumulate in scrollOffset, which shifts the
 * drawn rows. Each time the offset passes half a row, step calls setCurrentItem, which notifies
 * the changing listeners and redraws, and the offset is pulled back by one row. All sizes derive
 * from textSizePx and itemHeight, so textSize and padding take effect at the next measure and
 * draw. With no adapter the view draws only its divider lines and ignores touches.
 */
package com.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel of items: the current item sits in the middle between two lines, with two
 * items shown above and below it. Dragging up or down moves the current item one step for each
 * item height, and listeners are told of every change.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** Text size in pixels; 0 uses 20sp. */
    public int textSize;
    /** Extra space between items in pixels; 0 uses half the text size. */
    public int padding;

    private WheelAdapter adapter;
    /**
     * An index into the adapter, starting at 0. setAdapter leaves it unchanged, so a new adapter
     * with fewer items can leave it past the end until it is set again.
     */
    private int currentItem;
    private boolean cyclic;
    private String label;
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * The y of the last touch event, so each move adds only the distance since the previous one.
     */
    private float lastTouchY;
    /**
     * Pixels the rows are drawn away from their resting place; it stays within half a row while
     * dragging and is reset to 0 when the finger lifts.
     */
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index; out of range it wraps on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: with 24 items, -1 becomes 23 and 25 becomes 1; adding count makes
            // Java's negative remainder positive.
            index = ((index % count) + count) % count;
        }
        // The same index causes no listener call and no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run after currentItem is updated, so a listener reading getCurrentItem
            // sees the new value, as TimePicker's day update relies on.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int textSizePx() {
        if (textSize > 0) {
            return textSize;
        }
        // Recomputed on each call from the display density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        // For example, 40-pixel text with no padding gives 40 + 20 = 60-pixel rows.
        return textSizePx() + (padding > 0 ? padding : textSizePx() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width allows at least two characters, plus the label and two text sizes of margin:
        // items of length 4 with a one-character label at 40 px want (4 + 1 + 2) * 40 = 280 px.
        int length = adapter == null ? 2 : Math.max(adapter.getMaximumLength(), 2);
        int wantedWidth = (length + (label == null ? 0 : label.length()) + 2) * textSizePx();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    private String itemText(int index) {
        int count = adapter.getItemsCount();
        // Only cyclic wheels wrap. Otherwise an out-of-range index reaches the adapter, which in
        // both adapters here returns null, so no row is drawn.
        if (cyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        Object item = adapter.getItem(index);
        return item == null ? null : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // The dividers sit half a row above and below the center, framing the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        itemPaint.setTextSize(textSizePx());
        // Three rows on each side: the two visible ones plus one that slides in during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = itemText(currentItem + i);
            if (text == null) {
                continue;
            }
            if (i == 0 && label != null) {
                // Only the current item carries the label.
                text = text + label;
            }
            itemPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Half the text size below the row center, less the descent, puts the glyphs roughly
            // centered on their row.
            float baseline = centerY + i * itemHeight + scrollOffset + textSizePx() / 2f - itemPaint.descent();
            canvas.drawText(text, getWidth() / 2f, baseline, itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture once a drag starts on
                    // the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                int itemHeight = itemHeight();
                // Dragging down by half an item shows the previous one, dragging up the next.
                while (scrollOffset > itemHeight / 2f && step(-1)) {
                    // Each step takes one row off the offset, so a 90-pixel drag with 60-pixel
                    // rows steps once and leaves 30, which the clamp below keeps.
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && step(1)) {
                    scrollOffset += itemHeight;
                }
                // At a non-cyclic end step refuses, and this clamp stops the rows from sliding
                // more than half a row past the first or last item.
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go snaps the rows back to rest; the current item already changed during
                // the move.
                scrollOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed while the wheel is enabled and has an adapter, so the move and
        // up events of the gesture keep arriving here.
        return true;
    }

    private boolean step(int delta) {
        int next = currentItem + delta;
        // A non-cyclic wheel refuses a step past either end; a cyclic one passes any index, and
        // setCurrentItem wraps it.
        if (!cyclic && (next < 0 || next >= adapter.getItemsCount())) {
            return false;
        }
        setCurrentItem(next);
        return true;
    }
}
