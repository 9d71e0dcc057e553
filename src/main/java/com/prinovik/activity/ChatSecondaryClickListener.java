/*
 * Click listener that opens the chat screen's report dialog for any click, whatever view was
 * tapped.
 */
package com.prinovik.activity;

import android.view.View;

class ChatSecondaryClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatSecondaryClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showReportDialog();
    }
}
