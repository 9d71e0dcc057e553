/*
 * Click listener that forwards every click on its view to the activity's clearAllMessages method.
 */
package com.prinovik.activity;

import android.view.View;

class MessageClearAllClick implements View.OnClickListener {

	final MessageActivity_ activity;

	MessageClearAllClick(MessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.clearAllMessages();
	}
}
