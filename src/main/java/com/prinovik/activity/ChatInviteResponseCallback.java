/*
 * Handles the reply to an invite request from the chat screen. The waiting dialog is closed first.
 * A successful reply with no data opens the invite dialog. One with data stores an invite message
 * locally, sends one through messageSender, toasts a confirmation and adds the stored message to
 * the list.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;
import com.prinovik.api.dto.Miyue;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;
import com.prinovik.dao.gen.Message2;

class ChatInviteResponseCallback extends ResponseCallback {
    final ChatActivity activity;

    ChatInviteResponseCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {

        // This runs before the reply is examined, so the dialog closes whatever the reply holds.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ApiJsonResponseMiyue response = (ApiJsonResponseMiyue) obj;
        if (response != null) {
            // A reply with a non-success status gets a fixed network toast, while a null reply
            // only dismisses the dialog.
            if ("success".equalsIgnoreCase(response.getStatus())) {
                if (response.getData() == null) {
                    activity.showInviteDialog();
                } else {
                    Miyue miyue = response.getData();
                    if (miyue != null) {
                        // The stored copy is built with the chat user's gender, nick and photo,
                        // while the copy sent below uses the current user's.
                        ImMessage message = MessageFactory.newInviteMiyueMessage(activity.app2.getCurrentUser().getUid(), activity.chatUser.getUid(), activity.chatUser.getGender(), activity.chatUser.getNick(),
                                activity.chatUser.getPhoto(), "来参加我的密约，交个朋友吧，点击查看约会。", miyue.getId());
                        // The record is built with send status 1 and inserted, and the same object
                        // is then added to the adapter.
                        Message2 dbMessage = MessageFactory.toRecord(message, (short) 1);
                        activity.app2.getContentDao().insertMessage(dbMessage);

                        activity.messageSender.sendMessage(MessageFactory.newInviteMiyueMessage(activity.app2.getCurrentUser().getUid(), activity.chatUser.getUid(), activity.app2.getCurrentUser().getGender(), activity.app2.getCurrentUser()
                                .getNick(), activity.app2.getCurrentUser().getPhoto(), "来参加我的密约，交个朋友吧，点击查看约会。", miyue.getId()));

                        ToastUtil.makeToast(activity, "邀请已发送", Toast.LENGTH_SHORT).show();

                        // The adapter may not exist yet; the message has already been stored
                        // either way.
                        if (activity.messageAdapter != null) {
                            activity.messageAdapter.addMessage(dbMessage);
                        }
                    }

                }

            } else {
                ToastUtil.makeToast(activity.getBaseContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
