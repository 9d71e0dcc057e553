/*
 * Handles the reply to an unfollow request. Every non-null reply shows its message. On success the
 * follow is removed from the relation cache, an unfollow notice is sent, the button is reset and
 * the friend list is told through a state 203 broadcast.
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
import com.prinovik.message.MessageFactory;

class UnfollowUserCallback extends ResponseCallback {

	final UserInfoActivity owner;

	UnfollowUserCallback(UserInfoActivity owner) {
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

		if ("success".equalsIgnoreCase(response.getStatus())) {// 取消关注成功！

			User user = owner.userHome.getUser();
			// Removes the follow by current uid and targetUid, whereas the notice below takes the
			// uid from userHome's user.
			RelationCache.getInstance(owner).removeFollow(
					owner.app.getCurrentUser().getUid(), owner.targetUid);
			// 向服务器发送取消关注消息
			owner.paopaoServiceStub.sendMessage(MessageFactory
					.newUnfollowMessage(owner.app.getCurrentUser().getUid(),
							user.getUid(), user.getGender(), user.getNick(),
							user.getPhoto(), "", null, null));

			// 更新用户信息
			owner.userHome.setFollowed(0);
			// Runs after setFollowed(0) so the button matches the cleared state.
			owner.updateFollowButton();
			Intent mIntent = new Intent(FriendActivity.class.getName());
			Bundle mBundle = new Bundle();
			mIntent.putExtra("state", 203);
			mBundle.putSerializable("user", owner.userHome.getUser());
			mIntent.putExtras(mBundle);
			owner.sendBroadcast(mIntent);
		}
	}

}
