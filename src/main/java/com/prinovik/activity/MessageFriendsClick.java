/*
 * Click listener that forwards every click on its view to the activity's openFriends method.
 */
package com.prinovik.activity;

import android.view.View;

class MessageFriendsClick implements View.OnClickListener {

	final MessageActivity_ activity;

	MessageFriendsClick(MessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.openFriends();
	}
}
