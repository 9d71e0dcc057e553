/*
 * Turns touch gestures into changes of a current index over an adapter's items. Drag deltas build
 * up in scrollOffset until they pass half an item, which steps the index and notifies the change
 * listeners; a release close to where the touch began reports the item under it to the click
 * listeners. Subclasses supply the touch axis, item size and hit test.
 */
package com.prinovik.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.prinovik.spinnerwheel.adapters.TextArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A wheel of items with one current item: a drag moves it one item for each item size dragged, a
 * tap on an item reports that item to the click listeners. Subclasses lay the items out.
 */
public abstract class AbstractWheel extends View {
    protected TextArrayWheelAdapter viewAdapter;
    /**
     * Starts at 0; setCurrentItem only accepts indexes inside the adapter's items.
     */
    protected int currentItem;
    /** Drag distance not yet turned into a change of item, in pixels. */
    protected float scrollOffset;
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();
    private float downPosition;
    private float lastPosition;
    private final int touchSlop;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Size of one item along the wheel, in pixels. */
    protected abstract int getItemDimension();

    /** Position of a touch along the wheel. */
    protected abstract float getMotionPosition(MotionEvent event);

    /** Index of the item under a touch at the given position along the wheel. */
    protected abstract int getItemAt(float position);

    /**
     * The current index is kept, even if the new adapter has fewer items.
     */
    public void setViewAdapter(TextArrayWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        requestLayout();
        invalidate();
    }

    public void addValueChangeListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addItemClickListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index, if it is an item; the move is shown at once, animated or not.
     */
    public void setCurrentItem(int index, boolean animated) {
        // A null adapter, an index out of range or the current index changes nothing and notifies
        // no one.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Resets any partial drag; onTouchEvent saves its remainder before the call and restores
        // it afterwards.
        scrollOffset = 0;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onValueChanged(this, old, currentItem);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        float position = getMotionPosition(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = position;
                lastPosition = position;
                if (getParent() != null) {
                    // Stops parents such as scrolling containers from taking the gesture over once
                    // it starts here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += position - lastPosition;
                lastPosition = position;
                int size = getItemDimension();
                // Half an item dragged down shows the previous item, half an item up the next.
                if (scrollOffset > size / 2f && currentItem > 0) {
                    // With 40-pixel items, an offset of 25 at item 5 moves to item 4 and leaves 25
                    // - 40 = -15, so the drag carries on from there.
                    float rest = scrollOffset - size;
                    setCurrentItem(currentItem - 1, false);
                    scrollOffset = rest;
                } else if (scrollOffset < -size / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
                    float rest = scrollOffset + size;
                    setCurrentItem(currentItem + 1, false);
                    scrollOffset = rest;
                }
                // Keeps the offset within half an item: at the first item, a further drag down
                // stops at +20 for 40-pixel items; one move event steps at most one item.
                scrollOffset = Math.max(-size / 2f, Math.min(size / 2f, scrollOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release within the touch slop of the down position counts as a tap; an index
                // outside the items is ignored.
                if (Math.abs(position - downPosition) < touchSlop) {
                    int item = getItemAt(position);
                    if (item >= 0 && item < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, item);
                        }
                    }
                }
                // A drag's leftover offset is dropped on release, so the wheel rests on the
                // current item.
                scrollOffset = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Claiming every event keeps the later move and up events of the gesture coming to this
        // view.
        return true;
    }
}
