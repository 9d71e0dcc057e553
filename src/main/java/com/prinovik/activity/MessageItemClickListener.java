/*
 * On a row tap, fetches the message at that position and opens its chat, then marks that position
 * read in the adapter, in that order.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.dao.gen.Message2;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

		final MessageActivity activity;

		MessageItemClickListener(MessageActivity messageActivity) {
			activity = messageActivity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Message2 message = activity.adapter.getMessage(position);
			activity.openChat(message);
			activity.adapter.markRead(position);
		}
	}
