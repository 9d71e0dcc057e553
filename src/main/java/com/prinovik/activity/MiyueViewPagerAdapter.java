/*
 * Pager adapter that shows the activity's face grid views as pages, one page per list entry, with
 * each view serving as its own page key.
 */
package com.prinovik.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class MiyueViewPagerAdapter extends PagerAdapter {
	final MiyueViewActivity activity;

	MiyueViewPagerAdapter(MiyueViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return this.activity.faceGridViews.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Removal is skipped when the position lies past the list's current end.
		if (position < this.activity.faceGridViews.size()) {
			((ViewPager) container)
					.removeView((View) this.activity.faceGridViews
							.get(position));
		}
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.faceGridViews
				.get(position));
		// Returning the view itself is what lets isViewFromObject match pages by identity.
		return this.activity.faceGridViews.get(position);
	}
}
