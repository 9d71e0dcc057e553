/*
 * Swaps the loading hint for the cancel hint only while recordTooShort is false, so it does
 * nothing after a too-short recording until ChatResetViewsRunnable clears the flag.
 */
package com.prinovik.activity;

import android.view.View;

class ChatShowEmptyRunnable implements Runnable {
    final ChatActivity activity;

    ChatShowEmptyRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.recordTooShort == false) {
            activity.loadingHint.setVisibility(View.GONE);
            activity.cancelHint.setVisibility(View.VISIBLE);
        }
    }
}
