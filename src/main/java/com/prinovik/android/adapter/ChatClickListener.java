/*
 * Chat-label click handler: it builds a User from the photo row at the captured position and
 * starts ChatActivity, handing the extras to ActivityNavigator as a name-to-value map.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.View;

import com.prinovik.activity.ChatActivity;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

import java.util.HashMap;

class ChatClickListener implements View.OnClickListener {
	final PhotoSquareAdapter adapter;
	private final int position;
	ChatClickListener(PhotoSquareAdapter adapter,int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
		@Override
		public void onClick(View v) {
			// getUserAt clamps a position past the end to the last row, so a position captured
			// before the list shrank still yields a user.
			User dto = adapter.getUserAt(position);

            HashMap<String,Object> atts = new HashMap<String,Object>();
            atts.put("user",dto);

			atts.put("fromActivity", Activity.class.getName());
			ActivityNavigator.start(adapter.activity, ChatActivity.class, atts);
		}
	}
