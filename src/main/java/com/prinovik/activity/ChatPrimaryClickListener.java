/*
 * Click listener that opens the chat screen's more-menu for any click, whatever view was tapped.
 */
package com.prinovik.activity;

import android.view.View;

class ChatPrimaryClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatPrimaryClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMoreMenu();
    }
}
