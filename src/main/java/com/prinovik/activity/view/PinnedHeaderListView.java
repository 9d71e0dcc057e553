/*
 * Keeps a separate header view outside the list's children. onMeasure and onLayout size and place
 * it, configureHeaderView configures it for the first visible position, and dispatchDraw draws it
 * after the rows. The adapter is used only when it implements PinnedHeaderAdapter; otherwise no
 * header appears. configureHeaderView runs on every layout and is public, so it can also be called
 * with a new first visible position, for example while scrolling.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the first visible section pinned at its top; the next
 * section's first row pushes it up. The adapter says, for each position, whether the header is
 * gone (0), shown (1) or being pushed up (2), and fills the header in.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private View headerView;
    /**
     * Set only by configureHeaderView; dispatchDraw draws the header only while this is true.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private PinnedHeaderAdapter pinnedAdapter;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Fading edges are switched off while a header is pinned, so rows do not fade under
            // it.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, like a child, although it is never added as one.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Placed at the top of the list; configureHeaderView may move it again for state 2.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || pinnedAdapter == null) {
            return;
        }
        // Other states change nothing but still trigger a redraw.
        switch (pinnedAdapter.getPinnedHeaderState(position)) {
            case 0:
                headerVisible = false;
                break;
            case 1:
                pinnedAdapter.configurePinnedHeader(headerView, position, 255);
                // Moves the header back to the top if an earlier push had shifted it.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                View firstView = getChildAt(0);
                int bottom = firstView == null ? headerHeight : firstView.getBottom();
                // When the first row ends above the header's height, the header moves up by the
                // difference. Example: with a 40 px header and the first row's bottom at 25, y =
                // -15, so the header's bottom meets the row's bottom.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // Alpha is always 255, fully opaque.
                pinnedAdapter.configurePinnedHeader(headerView, position, 255);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
