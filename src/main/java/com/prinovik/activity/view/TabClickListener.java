/*
 * Click listener that moves the strip's pager to the fixed page index it was created with.
 */
package com.prinovik.activity.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	private final int mPosition;
	final PagerSlidingTabStrip mStrip;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		mStrip = strip;
		mPosition = position;
	}

	@Override
	public void onClick(View v) {
		mStrip.pager.setCurrentItem(mPosition);
	}
}
