/*
 * Background task for the last removed conversation. It loads all messages from that message's
 * sender and deletes each existing file whose path is stored in a message title. It then marks the
 * message read and signals the handler with code 300. It does nothing when no message was chosen.
 */
package com.prinovik.activity;

import java.io.File;
import java.util.List;

import com.prinovik.dao.gen.Message2;
import org.common.lang.util.StringUtils;

class MessageDeleteRunnable implements Runnable {

		final MessageActivity activity;

		MessageDeleteRunnable(MessageActivity messageActivity) {
			this.activity = messageActivity;
		}

		@Override
		public void run() {

			// 将本地的消息删除掉
			if (activity.lastMessage != null) {

				List<Message2> allMessages = activity.application.getContentDao().getMessagesFrom(
						activity.lastMessage.getSenderId());
				for (Message2 msg : allMessages) {
					if (!StringUtils.isEmpty(msg.getTitle())) {
						File f = new File(msg.getTitle());
						if (f.exists()) {
							f.delete();
						}
					}
				}
				activity.markRead(activity.lastMessage);
				activity.handler.sendEmptyMessage(300);
			}
		}

	}
