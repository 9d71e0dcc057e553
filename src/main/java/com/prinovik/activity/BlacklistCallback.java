/*
 * Handles the server reply to a blacklist request sent from the confirm dialog on the user info
 * screen. On success it records the block in the relation cache, sends a block notice through the
 * message service, clears the follow state and broadcasts the change to the friend list.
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

class BlacklistCallback extends ResponseCallback { 
	
	/**
	 * The confirm click that sent the request; its owner field is the UserInfoActivity whose state
	 * is updated here.
	 */
	final BlacklistConfirmClick owner;
	
	BlacklistCallback(BlacklistConfirmClick owner){ 
		this.owner = owner;
	}
	
	@Override
	public void onResponse(Object obj) { 
		ApiJsonResponse response = (ApiJsonResponse) obj;
		if (response == null) {
			return;
		}
		// The server message is shown for every non-null reply, whether or not the block
		// succeeded.
		ToastUtil.makeToast(owner.owner.getBaseContext(),response.getMessage(),
				Toast.LENGTH_SHORT).show(); 	
		if ("success".equalsIgnoreCase(response.getStatus())) {// 拉黑成功！

			RelationCache.getInstance(owner.owner).addBlack(owner.owner.userHome.getUser(), owner.owner.app.getCurrentUser()); 
			User user = owner.owner.userHome.getUser();
			// 向服务器发送消息
			owner.owner.paopaoServiceStub.sendMessage(MessageFactory.newBlackMessage(owner.owner.app.getCurrentUser().getUid(),user.getUid(), user.getGender(), user.getNick(),user.getPhoto(), "", "", ""));
			// 更新按钮状态
			owner.owner.userHome.setFollowed(0);
			// Runs after setFollowed(0) so the redrawn button matches the cleared follow state.
			owner.owner.updateFollowButton();
			// 更新好友列表
			Intent mIntent = new Intent(FriendActivity.class.getName());
			Bundle mBundle = new Bundle();
			// Receivers registered under FriendActivity's class name tell changes apart by this
			// "state" extra: 206 here, 201 for follow, 203 for unfollow, 205 for a profile reload.
			mIntent.putExtra("state",206);
			mBundle.putSerializable("user", owner.owner.userHome.getUser());
			mIntent.putExtras(mBundle);
			owner.owner.sendBroadcast(mIntent);
		} 
	}

}
