/*
 * On click, opens UserInfoActivity_ for the message's receiver. The only extra is a User built
 * from receiverId under the key "user"; unlike OpenUserInfoClickListener, it passes no
 * "isChatting" flag.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;

class OpenUserProfileClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;

	OpenUserProfileClickListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.start(adapter.activity,
				UserInfoActivity_.class, "user", new User(message.getReceiverId()));
	}

}
