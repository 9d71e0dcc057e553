/*
 * Watches raw touches while still passing each one on to ListView. A down is recorded only when
 * the list is at its top, and the matching up calls onRefresh when the finger has moved far enough
 * downward. The refreshing flag blocks further calls until finishRefresh clears it, so the caller
 * must call finishRefresh when loading ends.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that asks for more (older) rows when it is pulled down at its top: the listener's
 * onRefresh is called once per pull, until finishRefresh. Pulling does nothing while refresh is
 * disabled or there is nothing more.
 */
public class MsgListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean hasMore = true;
    private boolean refreshing;
    /**
     * -1 means no pull is being tracked; a touch y on the list is 0 or more.
     */
    private float downY = -1;

    public MsgListView(Context context) {
        super(context);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    private boolean atTop() {
        // At the top means the first item is showing and its top has not scrolled above the top
        // padding; an empty list also counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Gestures that start away from the top are not tracked, so scrolling back up to
                // the top does not count as a pull.
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // A pull of a tenth of the list's height at the top asks for older rows.
                if (downY >= 0 && ev.getY() - downY > getHeight() / 10f && atTop()
                        && refreshEnabled && hasMore && !refreshing && refreshListener != null) {
                    // Example: in an 800 px list a downward move of 81 px fires and 80 px does
                    // not. atTop is checked again here in case the gesture scrolled the list.
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The event is always passed on, so ordinary scrolling still happens.
        return super.onTouchEvent(ev);
    }
}
