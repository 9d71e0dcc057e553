/*
 * Clears the conversation with the chat user. Files named by each stored message's title are
 * deleted. The conversation rows are then removed, and code 200 is sent to the activity's message
 * handler.
 */
package com.prinovik.activity;

import java.io.File;
import java.util.List;

import org.common.lang.util.StringUtils;

import com.prinovik.dao.gen.Message2;

class ChatClearHistoryRunnable implements Runnable {
    final ChatActivity activity;

    ChatClearHistoryRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Message2> messages = activity.app2.getContentDao().listMessages(activity.chatUser.getUid());
        for (Message2 message : messages) {
            // A title is used as a file path only when it is non-empty, and a missing file is
            // skipped.
            if (!StringUtils.isEmpty(message.getTitle())) {
                File file = new File(message.getTitle());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        // The paths come from the stored records, so the files are removed before the records that
        // name them are deleted.
        activity.app2.getContentDao().deleteConversation(activity.app2.getCurrentUser().getUid(), activity.chatUser.getUid());
        activity.messageHandler.sendEmptyMessage(200);
    }
}
