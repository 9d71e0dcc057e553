/*
 * Measures every row the way ScrollGridView does. It keeps its own scroll listener installed on
 * ListView at all times, which records whether a scroll is in progress and passes each call on to
 * the listener set from outside.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that shows all its rows, for use inside a ScrollView, and tells whether it is being
 * scrolled.
 */
public class ScrollListView extends ListView {
    private boolean scrolling;
    private OnScrollListener scrollListener;

    public ScrollListView(Context context) {
        this(context, null);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass method directly, because the override below only stores the
        // caller's listener; going through it would lose the internal one.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any state other than idle, whether touch scrolling or flinging, counts as
                // scrolling.
                scrolling = scrollState != SCROLL_STATE_IDLE;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Replaces only the forwarded listener; the internal one stays installed, so isScrolling
        // keeps working.
        scrollListener = listener;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same sizing as ScrollGridView: a huge AT_MOST height makes the list measure all of its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
