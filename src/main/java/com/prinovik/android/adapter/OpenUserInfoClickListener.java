/*
 * On click, opens UserInfoActivity_ for the message's sender. The extras hold a User built from
 * senderId, and "isChatting" set to true. Both are passed in a map to ActivityNavigator.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;

import java.util.HashMap;

class OpenUserInfoClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;

	OpenUserInfoClickListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// A HashMap is used because two extras are passed, unlike the single key and value used
		// elsewhere.
		HashMap<String, Object> extras = new HashMap<String, Object>();
		extras.put("isChatting", true);
		extras.put("user", new User(message.getSenderId()));
		ActivityNavigator.start(adapter.activity, UserInfoActivity_.class, extras);

	}
}
