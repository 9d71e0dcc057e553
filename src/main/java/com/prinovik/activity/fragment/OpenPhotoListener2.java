/*
 * PagerAdapter over the fragment's gridViews list. The page count and each page's view come
 * straight from that list, so the pager must be told whenever the list changes.
 */
package com.prinovik.activity.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages the face grids; each page object is its own view.
 */
class OpenPhotoListener2 extends PagerAdapter {
    final EdittextExpressionFragment fragment;

    OpenPhotoListener2(EdittextExpressionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check works because instantiateItem returns the GridView itself as the
        // page's key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return fragment.gridViews.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Positions past the current end of the list are skipped instead of looked up.
        if (position < fragment.gridViews.size()) {
            ((ViewPager) container).removeView(fragment.gridViews.get(position));
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(fragment.gridViews.get(position));
        return fragment.gridViews.get(position);
    }
}
