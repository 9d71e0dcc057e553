/*
 * Handles the reply to a follow request. Every non-null reply shows its message, and a null reply
 * does nothing. On success the follow is added to the relation cache, a text note is kept in local
 * history, a follow notice is sent through the message service, and the button and friend list are
 * updated.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.city.RelationCache;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;

class FollowUserCallback extends ResponseCallback {

	final UserInfoActivity owner;

	FollowUserCallback(UserInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {

		ApiJsonResponse response = (ApiJsonResponse) obj;
		if (response == null) {
			return;
		}
		ToastUtil.makeToast(owner.getBaseContext(), response.getMessage(),
				Toast.LENGTH_SHORT).show();

		if ("success".equalsIgnoreCase(response.getStatus())) {
			User user = owner.userHome.getUser();
			RelationCache.getInstance(owner).addFollow(user, owner.app.getCurrentUser());

			String followMessageContent = "我关注了" + user.getNick() + "！";
			// The stored record carries the target's gender, nick and photo, while the notice sent
			// below is built from the current user's own profile, job, year and hope, so the
			// receiver sees who followed them.
			Message2 messageRecord = MessageFactory.toRecord(MessageFactory.newTextMessage(
					owner.app.getCurrentUser().getUid(), user.getUid(), user
							.getGender(), user.getNick(), user.getPhoto(),
					followMessageContent, "", ""),
					(short) 1);
			// 记录消息历史
			owner.app.getContentDao().a(messageRecord);
			// 向服务器发送关注消息
			owner.paopaoServiceStub.sendMessage(MessageFactory
					.newFollowMessage(owner.app.getCurrentUser().getUid(), user
							.getUid(),
							owner.app.getCurrentUser().getGender(), owner.app
									.getCurrentUser().getNick(), owner.app
									.getCurrentUser().getPhoto(), owner.app
									.getCurrentUser().getJob(), owner.app
									.getCurrentUser().getYear(), owner.app
									.getCurrentUser().getHope(), "我关注了你，是你的粉丝了哦", null,
							null));

			// 更新用户信息
			owner.userHome.setFollowed(1);
			// Runs after setFollowed(1) so the redrawn button matches the new followed state.
			owner.updateFollowButton();
			Intent mIntent = new Intent(FriendActivity.class.getName());
			Bundle mBundle = new Bundle();
			// State 201 marks this broadcast as a follow, and the user object travels in the
			// bundle as a Serializable.
			mIntent.putExtra("state", 201);
			mBundle.putSerializable("user", owner.userHome.getUser());
			mIntent.putExtras(mBundle);
			owner.sendBroadcast(mIntent);
		}
	}
}
