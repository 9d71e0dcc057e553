/*
 * Click handler for "load more". It raises the activity's page before sending, so the reply
 * handling can read the new page number from the activity.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Asks for the next page of 16 gifts and shows the progress while it loads.
 */
class UserGiftLoadMoreListener implements View.OnClickListener {
    final MeAndUserGiftActivity activity;

    UserGiftLoadMoreListener(MeAndUserGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.moreProgress.setVisibility(View.VISIBLE);
        activity.page++;
        activity.giftApi.giftReceivers(activity.user.getUid(), activity.page, 16, activity.giftListener);
    }
}
