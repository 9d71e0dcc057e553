/*
 * Opens the chat screen with a joiner, passing that User under the "user" key; MiyueJoinAdapter
 * binds a fresh one to each row's chat button on every getView call.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.ChatActivity;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class JoinChatClickListener implements View.OnClickListener {
    final MiyueJoinAdapter owner;
    private final User user;

    JoinChatClickListener(MiyueJoinAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(owner.activity,
                ChatActivity.class, "user", user);
    }
}
