/*
 * Handles the server reply to the blacklist request sent from the chat screen. The message of any
 * non-null reply is shown as a toast. On a success status, the chat user is added as black in the
 * local relation cache, a black message is sent through messageSender, and a broadcast tells
 * FriendActivity listeners.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.city.RelationCache;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.message.MessageFactory;

class ChatAddFriendCallback extends ResponseCallback {
    final ChatActivity activity;

    ChatAddFriendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        // A null response carries nothing to show or record.
        ApiJsonResponse response = (ApiJsonResponse) data;
        if (response == null) {
            return;
        }
        ToastUtil.makeToast(activity.getBaseContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
        // The status check ignores case, so "SUCCESS" and "success" both count.
        if ("success".equalsIgnoreCase(response.getStatus())) {
            RelationCache.getInstance(activity).addBlack(activity.chatUser, activity.app2.getCurrentUser());
            activity.messageSender.sendMessage(MessageFactory.newBlackMessage(activity.app2.getCurrentUser().getUid(), activity.chatUser.getUid(), activity.chatUser.getGender(), activity.chatUser.getNick(),
                    activity.chatUser.getPhoto(), "", "", ""));

            // The broadcast action is FriendActivity's class name, with state 206 and the chat
            // user as a serializable extra named user.
            Intent i = new Intent(FriendActivity.class.getName());
            Bundle b = new Bundle();
            i.putExtra("state", 206);
            b.putSerializable("user", activity.chatUser);
            i.putExtras(b);
            activity.sendBroadcast(i);
        }
    }
}
