/*
 * Click listener bound to one tab index that switches the strip's pager to that page when the tab
 * is clicked.
 */
package com.prinovik.activity.view;

import android.view.View;

class SecondaryTabClickListener implements View.OnClickListener {
    
    private final int mPosition;
    final PagerSlidingTabStrip mStrip;
    
    SecondaryTabClickListener(PagerSlidingTabStrip strip, int position) {
        mStrip = strip;
        mPosition = position;
    }
    
    @Override
    public void onClick(View v) {
        mStrip.pager.setCurrentItem(mPosition);
    }
  }
