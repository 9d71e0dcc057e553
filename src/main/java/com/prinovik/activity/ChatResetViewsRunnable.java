/*
 * Hides the too-short hint and the record popup and clears recordTooShort, so
 * ChatShowEmptyRunnable can show the cancel hint again.
 */
package com.prinovik.activity;

import android.view.View;

class ChatResetViewsRunnable implements Runnable {
    final ChatActivity activity;

    ChatResetViewsRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tooShortHint.setVisibility(View.GONE);
        activity.recordPopup.setVisibility(View.GONE);
        activity.recordTooShort = false;
    }
}
