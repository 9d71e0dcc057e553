/*
 * Handler that starts a media upload. It takes the ImMessage and its database id from the Message
 * bundle and passes them, with the chat user's uid and the message's nonce and secret, to
 * chatApi.sendFile.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

import com.prinovik.message.ImMessage;

class ChatMediaHandler extends Handler {
    final ChatActivity activity;

    ChatMediaHandler(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
            public void handleMessage(Message msg) {
        ImMessage message = (ImMessage) msg.getData().getSerializable("data");
        // mid falls back to 0 when the bundle lacks it, while the message itself must be present
        // under the key data.
        long mid = msg.getData().getLong("mid", 0);
        activity.chatApi.sendFile(activity.chatUser.getUid(), message.getNonce(), message.getSecret(),
                new ChatMediaUploadCallback(ChatMediaHandler.this, message, mid));
    }

}
