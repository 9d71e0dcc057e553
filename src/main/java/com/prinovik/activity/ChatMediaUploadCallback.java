/*
 * Finishes a media upload started by ChatMediaHandler. On success with media info, it sets the
 * message state in the list and the database to 0, updates the stored media URL, puts the URL into
 * the message and sends it. Otherwise it sets the state to 1 and toasts the reply's message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMedia;
import com.prinovik.api.dto.MediaInfo;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.message.ImMessage;

class ChatMediaUploadCallback extends ResponseCallback {
    final ChatMediaHandler handler2;
    /**
     * Holds the message and its row id, so the reply updates the right records.
     */
    private final ImMessage message;
    private final long messageId;

    ChatMediaUploadCallback(ChatMediaHandler handler2, ImMessage message, long messageId) {
        this.handler2 = handler2;
        this.message = message;
        this.messageId = messageId;
    }


    @Override
    public void onResponse(Object data) {
        ApiJsonResponseMedia res = (ApiJsonResponseMedia) data;
        if (res != null && res.getStatus().equalsIgnoreCase("success")) {
            MediaInfo info = res.getData();
            if (info != null) {
                // The adapter and send-status updates are keyed by the message timestamp, while
                // updateMediaUrl uses the row id.
                handler2.activity.messageAdapter.updateStateById(message.getTimestamp(), (short) 0);
                handler2.activity.app2.getContentDao().updateSendStatus(message.getTimestamp(), (short) 0);
                handler2.activity.app2.getContentDao().updateMediaUrl(messageId, false, info.getUrl());
                // The secret is replaced with the uploaded URL before sending, so the sent message
                // carries the URL.
                message.setSecret(info.getUrl());
                handler2.activity.messageSender.sendMessage(message);
            }
        } else {
            handler2.activity.messageAdapter.updateStateById(message.getTimestamp(), (short) 1);
            handler2.activity.app2.getContentDao().updateSendStatus(message.getTimestamp(), (short) 1);
            // A null reply toasts an empty string.
            ToastUtil.makeToast(handler2.activity.appContext, String.format("%s", res == null ? "" : res.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
