/*
 * Keeps the friend screen's tab group in step with its pager by mapping a page index to the tab
 * child at the same index.
 */
package com.prinovik.activity;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab of the page swiped to; the tab change then loads that page.
 */
class FriendPageListener implements ViewPager.OnPageChangeListener {
    final FriendActivity activity;

    FriendPageListener(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 checks the third child of tabGroup, so the tab children must follow page order.
        activity.tabGroup.check(activity.tabGroup.getChildAt(position).getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
