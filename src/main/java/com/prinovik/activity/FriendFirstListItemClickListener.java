/*
 * Opens a chat with the tapped entry of the friends list. It passes that user and this screen's
 * class name as extras.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

import java.util.HashMap;
import java.util.Map;

class FriendFirstListItemClickListener implements AdapterView.OnItemClickListener {
	final FriendActivity activity;

	FriendFirstListItemClickListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter index is one less than the row position; for example, row 3 maps to the
		// adapter's user 2.
		User user = activity.friendAdapter.getUser(position - 1);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user", user);
		params.put("fromActivity", FriendActivity_.class.getName());
		ActivityNavigator.start(activity, ChatActivity.class, params);
	}
}
