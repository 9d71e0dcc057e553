/*
 * Handles the server's reply to a follow request made from BigHeadActivity. On success it records
 * the follow in RelationCache, stores a local text-message record, and sends a follow message
 * carrying the current user's profile through the service binder. It then broadcasts the change to
 * FriendActivity listeners. A null or non-success reply does nothing at all.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.message.MessageFactory;
import com.prinovik.dao.gen.Message2;
import com.prinovik.city.RelationCache;

class BigHeadFollowCallback extends ResponseCallback {
	final BigHeadActivity activity;
	
	BigHeadFollowCallback(BigHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		ApiJsonResponse result = (ApiJsonResponse) response;
		if (result != null && "success".equalsIgnoreCase(result.getStatus())) {
			// The user list is read from its end: with 5 users and currentIndex 0 this picks index
			// 4, and with currentIndex 4 it picks index 0.
			User user = activity.users.get(activity.users.size() - 1 - activity.currentIndex);
			// 关注后把此用户添加到关注用户缓存列表中
			RelationCache.getInstance(activity).addFollow(user, activity.app.getCurrentUser());
						
			String text = "我关注了" + user.getNick() + "！";
			
			// 文本消息转换为本地消息记录
			Message2 mr = MessageFactory.toRecord(MessageFactory.newTextMessage(activity.app.getCurrentUser()
					.getUid(), user.getUid(), user.getGender(),user.getNick(),user.getPhoto(),
					text, "", ""), (short) 1);
			// 本地数据库保存
			activity.app.getContentDao().save(mr);

			// 发送关注消息
			activity.serviceBinder.sendMessage(MessageFactory.newFollowMessage(
					activity.app.getCurrentUser().getUid(),
					user.getUid(), 
					activity.app.getCurrentUser().getGender(),
					activity.app.getCurrentUser().getNick(),
					activity.app.getCurrentUser().getPhoto(),
					activity.app.getCurrentUser().getJob(),
					activity.app.getCurrentUser().getYear(), 
					activity.app.getCurrentUser().getHope(), "我关注了你，是你的粉丝了哦", null, null));
			
			// 发送关注通知的广播
			Intent intent = new Intent(FriendActivity.class.getName());
			Bundle bundle = new Bundle();	
		  	// The broadcast action is FriendActivity's class name, and receivers get state 201
		  	// plus the serialized user in the extras.
		  	intent.putExtra("state", 201);
			bundle.putSerializable("user", user);			
			intent.putExtras(bundle);
			
			activity.sendBroadcast(intent);
		}
	}		
}
