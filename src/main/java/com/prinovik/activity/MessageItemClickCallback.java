/*
 * Handles a delete action on a message row. It remembers the row's message, removes the row from
 * the adapter, and posts the activity's refresh task, creating the handler first if needed.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.view.View;

import com.prinovik.android.adapter.MessageAllListAdapter;

class MessageItemClickCallback implements MessageAllListAdapter.OnItemActionListener {

		final MessageActivity activity;

		MessageItemClickCallback(MessageActivity messageActivity) {
			this.activity = messageActivity;
		}

		@Override
		public void onItemAction(View paramView, int paramInt) {
			// 执行删除操作
			activity.lastMessage = activity.adapter.getMessage(paramInt);
			// The message must be read before the row is removed, because removal shifts later
			// rows into this position.
			activity.adapter.removeMessage(paramInt);
			if (activity.handler == null) {
				activity.handler = new Handler();
			}
			activity.handler.post(activity.refreshTask);
		}
	}
