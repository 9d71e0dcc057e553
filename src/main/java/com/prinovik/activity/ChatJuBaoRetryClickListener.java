/*
 * Click listener that forwards any click to the activity's onBackClicked.
 */
package com.prinovik.activity;

import android.view.View;

class ChatJuBaoRetryClickListener implements View.OnClickListener {
    final ChatJuBaoActivity_ activity;

    ChatJuBaoRetryClickListener(ChatJuBaoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked();
    }
}
