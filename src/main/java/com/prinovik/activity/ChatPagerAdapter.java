/*
 * Pages the face views held in activity.facePages, adding and removing each page view directly in
 * the ViewPager.
 */
package com.prinovik.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ChatPagerAdapter extends PagerAdapter {
    final ChatActivity activity;

    ChatPagerAdapter(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
            public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a view matches its key only by
        // identity.
        return (view == object);
    }

    @Override
            public int getCount() {
        return activity.facePages.size();
    }

    @Override
            public void destroyItem(View container, int position, Object object) {
        // Removal is skipped when the list has shrunk. For example, with three pages left, a
        // destroy call for position 5 does nothing.
        if (position < activity.facePages.size()) {
            ((ViewPager) container).removeView(activity.facePages.get(position));
        }
    }

    @Override
            public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.facePages.get(position));
        return activity.facePages.get(position);
    }
}
