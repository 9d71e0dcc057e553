/*
 * Opens UserInfoActivity_ for the chat user after closing any open popup menu.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

class ChatUserInfoClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatUserInfoClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
            activity.popupMenu = null;
        }
        // The map passes the user and an isChatting flag set to true, and the start call uses
        // activity.activity as its context.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("isChatting", true);
        data.put("user", activity.chatUser);
        ActivityNavigator.start(activity.activity, UserInfoActivity_.class, data);
    }
}
