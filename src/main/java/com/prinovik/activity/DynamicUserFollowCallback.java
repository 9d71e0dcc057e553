/*
 * Handles the reply to one of the follow requests the activity sent for its selected users. On
 * success it records the follow in the relation cache, saves a local text record of it, sends a
 * follow message through the service binder and broadcasts the followed user. Every reply,
 * successful or not, counts the activity's selectedCount down, and the reply that brings it to
 * zero closes the screen.
 */
package com.prinovik.activity;

import android.app.Activity;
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

class DynamicUserFollowCallback extends ResponseCallback
{
	final DynamicUserCommActivity activity;
	/**
	 * The user this particular request followed, fixed when the callback is created.
	 */
	private final User targetUser;

	DynamicUserFollowCallback(DynamicUserCommActivity activity, User user)
	{
		this.activity = activity;
		this.targetUser = user;
	}

	@Override
	public void onResponse(Object result)
	{
		// The response may be null, for example after a network failure.
		ApiJsonResponse message = (ApiJsonResponse) result;
		if (message != null && "success".equalsIgnoreCase(message.getStatus()))
		{
			User user = this.targetUser;
			RelationCache cache = RelationCache.getInstance(activity);
			cache.addFollow(user, activity.app.getCurrentUser());
			String msg = "我关注了" + user.getNick() + "！";
			// The saved record carries the target's gender, nick and photo, while the message sent
			// below carries the current user's own profile fields.
			Message2 message3 = MessageFactory.toRecord(
					MessageFactory.newTextMessage(activity.app.getCurrentUser().getUid(),
							user.getUid(), user.getGender(), user.getNick(),
							user.getPhoto(), msg , "", ""), Short.valueOf((short) 1));
			// save
			activity.app.getContentDao().save(
					message3);
			// 发消息
			activity.serviceBinder
					.sendMessage(MessageFactory
							.newFollowMessage(
									activity.app.getCurrentUser().getUid(),
									user.getUid(),
									activity.app.getCurrentUser().getGender(),
									activity.app.getCurrentUser().getNick(),
									activity.app.getCurrentUser().getPhoto(),
									activity.app.getCurrentUser().getJob(),
									activity.app.getCurrentUser().getYear(),
									activity.app.getCurrentUser().getHope(),
									"我关注了你，是你的粉丝了哦",
									null, null));
			// The broadcast action is FriendActivity's class name, with state 201 and the followed
			// user in the extras.
			Intent in = new Intent(FriendActivity.class.getName());
			Bundle bundle = new Bundle();
			in.putExtra("state", 201);
			bundle.putSerializable("user", targetUser);
			in.putExtras(bundle);
			activity.sendBroadcast(in);
		}
		// Runs for failed or null replies too, so each request is counted once. Example: with
		// selectedCount 3, the third reply brings it to 0, and the activity dismisses the loader,
		// sets RESULT_OK and finishes.
		activity.selectedCount--;
		if (activity.selectedCount <= 0)
		{
			if (activity.selectedCount > 0)
			{
				ToastUtil.makeToast(
						activity,
						"你关注了："
								+ (((DynamicUserCommActivity) activity).selectedCount)
								+ "人", Toast.LENGTH_LONG).show();
			}
			activity.loadingHelper.dismiss();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

}
