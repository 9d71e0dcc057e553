/*
 * On click, marks the message read in the content DAO by its id, then sets its priority to 1 in
 * memory. bindSoundMessage shows the non-red time colour for priority 1 on the next bind, because
 * no refresh is made here.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

class MessageReadClickListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	private final Message2 message;
	
	MessageReadClickListener(ChatMessageAdapter adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		 ((MyApplication) adapter.activity.getApplicationContext())
         .getContentDao().markAsRead(message.getId());
		 message.setPriority(Short.valueOf((short) 1));
	}

}
