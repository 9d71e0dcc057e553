/*
 * Opens a chat with a fixed test user instead of one picked from a list. The user has uid 10001,
 * gender 0, a preset photo and a preset nickname. It passes the same "user" and "fromActivity"
 * extras that the friend list click handlers use.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

import java.util.HashMap;
import java.util.Map;

class ChatTestUserClickListener implements View.OnClickListener {
	final FriendActivity activity;

	ChatTestUserClickListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		User user = new User();
		user.setUid(10001l);
		user.setGender(Integer.parseInt("0"));
		user.setPhoto("http://upload.chatapp.example/photo/200x200/2014/1020/e8dbf24099ac22e68baea4666eaea8b3.jpg");
		user.setNick("测试用户");
		
		//启动聊天Activity测试
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user", user);
		params.put("fromActivity", FriendActivity_.class.getName());
		ActivityNavigator.start(activity, ChatActivity.class, params);
		
	}
}
