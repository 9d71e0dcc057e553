/*
 * Holds a single child, the adapter's view for position, and replaces it on every setSelection,
 * passing the old child to getView for reuse. Flings, auto-flow ticks and adapter changes all go
 * through setSelection. It clamps the position, swaps the child, refreshes the indicator and
 * requests layout. Auto flow is a Runnable on a main-looper Handler that reposts itself while
 * autoFlowing is set; stopAutoFlow clears both and also runs on detach. The indicator draws
 * nothing until setItemCount gives a positive count.
 */
package com.prinovik.activity.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Shows one adapter view at a time; a sideways fling moves to the next or previous one, and auto
 * flow moves to the next one at each interval. Its indicator shows the position among the
 * setItemCount items, so an adapter that repeats its items for ever still shows the right dot.
 */
public class ViewFlow extends AdapterView<Adapter> {
    private Adapter adapter;
    private int position;
    private int itemCount;
    private CircleFlowIndicator indicator;
    private long autoFlowInterval;
    private boolean autoFlowing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves one item on and reposts itself for the next interval. setSelection clamps, so at the
     * adapter's last item the view stays there.
     */
    private final Runnable autoFlowStep = new Runnable() {
        @Override
        public void run() {
            if (autoFlowing) {
                setSelection(position + 1);
                handler.postDelayed(this, autoFlowInterval);
            }
        }
    };
    /**
     * Rebuilds the current child when the adapter's data changes, clamping position if the list
     * has shrunk.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(position);
        }
    };
    private final GestureDetector gestureDetector;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling pages. A leftward fling (negative velocity) goes
                // to the next item and a rightward one to the previous item.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    setSelection(velocityX < 0 ? position + 1 : position - 1);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns false before any item is shown; otherwise the child's click handling
                // decides the result.
                View current = getSelectedView();
                return current != null && current.performClick();
            }
        });
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so changes in a replaced adapter
        // no longer reselect.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Shows the first item; setSelection does nothing when the adapter is null or empty.
        setSelection(0);
    }

    /**
     * This is the number of dots the indicator shows. At 0 or below, the indicator is never
     * updated.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        updateIndicator();
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    /**
     * Given in milliseconds and read at every post, so a change takes effect from the next tick.
     */
    public void setAutoFlowInterval(long interval) {
        autoFlowInterval = interval;
    }

    public void startAutoFlow() {
        // Stopping first removes any pending tick, so repeated starts never run two loops at once.
        stopAutoFlow();
        autoFlowing = true;
        handler.postDelayed(autoFlowStep, autoFlowInterval);
    }

    public void stopAutoFlow() {
        autoFlowing = false;
        handler.removeCallbacks(autoFlowStep);
    }

    @Override
    public View getSelectedView() {
        // Returns the only child, at index 0, or null before any item has been shown.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Shows the item at position, kept within the adapter's items.
     */
    @Override
    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // With 5 items, for example, position 7 becomes 4 and -1 becomes 0.
        this.position = Math.max(0, Math.min(adapter.getCount() - 1, position));
        // The old child is taken before removal so getView can reuse it as convertView.
        View convertView = getSelectedView();
        // AdapterView does not allow addView and removeAllViews, so the InLayout variants are
        // used, followed by one requestLayout.
        removeAllViewsInLayout();
        View view = adapter.getView(this.position, convertView, this);
        LayoutParams params = view.getLayoutParams();
        // Views inflated without a parent carry no layout params, so they are made to fill the
        // flow.
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(view, 0, params, true);
        updateIndicator();
        requestLayout();
        invalidate();
    }

    private void updateIndicator() {
        if (indicator != null && itemCount > 0) {
            // With itemCount 4, for example, adapter position 9 lights dot 1.
            indicator.update(position % itemCount, itemCount);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getSelectedView();
        if (child != null) {
            // The child is measured to exactly this view's size, whatever its own params ask for.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = getSelectedView();
        if (child != null) {
            // The child is placed at the top-left corner and fills the view because of the exact
            // measure.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from the children so that flings over a child still page. Children get
        // taps only through onSingleTapUp's performClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so the Handler does not keep the loop going after the view
        // leaves its window.
        stopAutoFlow();
    }
}
