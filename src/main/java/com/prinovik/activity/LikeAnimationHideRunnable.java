/*
 * Runnable that hides the like indicator view of the handler's activity by setting it to GONE; the
 * like reply handler posts it 1000 ms after a success.
 */
package com.prinovik.activity;

import android.view.View;

class LikeAnimationHideRunnable implements Runnable {
    final ZoomViewPagerLikeResponseHandler owner;
    
    LikeAnimationHideRunnable(ZoomViewPagerLikeResponseHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.praiseOneView.setVisibility(View.GONE);
    }
}
