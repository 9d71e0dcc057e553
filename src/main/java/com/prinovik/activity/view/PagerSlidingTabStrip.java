/*
 * setViewPager builds one equally weighted TextView per page and installs a PageListener on the
 * pager. The listener records the page position and scroll fraction, then redraws. onDraw reads
 * those two fields to place an underline, sliding it from the current tab toward the next.
 * Installing PageListener replaces any listener the pager had, so an adapter that implements
 * OnPageChangeListener still gets page events only through delegate. Tab clicks go to
 * TabClickListener, which is given this strip and the tab's index.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a ViewPager and titled by its adapter; a line under the
 * tabs follows the pager as it scrolls, and tapping a tab shows its page. Page changes are also
 * handed on to the adapter when it listens for them.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    ViewPager pager;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    /**
     * Index of the page at the left of the current scroll; currentPositionOffset is the fraction,
     * from 0 to 1, of the way to the next page.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private ViewPager.OnPageChangeListener delegate;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width when the tabs are narrower, so
        // the weights can share out the width.
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; this turns it on so the underline is
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline is 3 dp tall, converted to pixels for the screen density.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFF3CB371);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Checked only here, so an adapter set on the pager later is not picked up.
        delegate = pager.getAdapter() instanceof ViewPager.OnPageChangeListener
                ? (ViewPager.OnPageChangeListener) pager.getAdapter() : null;
        pager.setOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // A missing title gives an empty tab rather than the text "null".
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(Color.DKGRAY);
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starts the underline on the pager's current page.
        currentPosition = pager.getCurrentItem();
        invalidate();
    }

    public void updateTabText(String text, int index) {
        if (index >= 0 && index < tabsContainer.getChildCount()) {
            ((TextView) tabsContainer.getChildAt(index)).setText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setViewPager has added tabs.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The last tab has no next one, so no blending happens there.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Example: at offset 0.25 between a tab spanning 0 to 100 and the next spanning 100 to
            // 200, the line spans 25 to 125.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // A settled page has no offset, so the underline snaps fully under the selected tab.
            currentPositionOffset = 0f;
            invalidate();
            if (delegate != null) {
                delegate.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll state changes do not move the underline; they are only passed on.
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
        }
    }
}
