/*
 * Broadcast receiver that updates the message screen from three separate extras, each read as -1
 * when absent. "xmpp_state" drives title updates, incoming messages and filter changes, while
 * "state" and "pic_state" only trigger adapter refreshes. One intent can match all three switches.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;

class MessageReceiver extends BroadcastReceiver {

		final MessageActivity activity;

		MessageReceiver(MessageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			// xmpp广播
			int xmppState = intent.getIntExtra("xmpp_state", -1);
			switch (xmppState) {
			// A missing state (-1) also refreshes the title.
			case -1:
			case 0:
			case 1:
				activity.updateTitle();
				break;
			case 2:
				Message2 newMessage = (Message2) intent.getExtras()
						.getSerializable("xmpp_message");
				// A message that fails the extra-type check is ignored.
				if (!ImMessage.isExtraType(newMessage.getExtra())) {
					break;
				}
				// The flag is 1 when the sender is the currently filtered user and 0 otherwise.
				// With no filter set (0), only a sender id of 0 gets 1.
				if (activity.filterUserId == newMessage.getSenderId()) {
					activity.adapter.updateMessage(newMessage, Short.valueOf((short) 1));
				} else {
					activity.adapter.updateMessage(newMessage, Short.valueOf((short) 0));
				}
				break;
			case 4:
				Message2 message = (Message2) intent.getExtras()
						.getSerializable("message");
				activity.adapter.updateMessage(message, Short.valueOf((short) 1));
				break;
			case 207:
				// 收到过滤广播
				activity.filterUserId = intent.getLongExtra("uid", 0);
				break;
			case 208:
				// 收到取消过滤广播
				activity.filterUserId = 0;
				break;
			default:
				break;
			}

			int type = intent.getIntExtra("state", -1);
			switch (type) {
			case 201:
			case 202:
			case 203:
			case 204:
			case 206:
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}

			switch (intent.getIntExtra("pic_state", -1)) {
			case 2110:
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	}
