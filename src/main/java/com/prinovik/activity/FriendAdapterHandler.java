/*
 * Rebuilds one of the friend screen's four lists after data arrives. The message code picks
 * friends (0), follows (1), fans (2) or the blacklist (3). Each case ends the pull-to-refresh
 * animation, wraps the activity's shared users field in a new adapter, attaches it and sets the
 * empty-state view.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

import com.prinovik.android.adapter.BlackListAdapter;
import com.prinovik.android.adapter.FriendListAdapter;

class FriendAdapterHandler extends Handler {
	final FriendActivity activity;

	FriendAdapterHandler(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every case reads the same activity.users, so it must hold the chosen list's data before
		// the message is sent. Any other code changes nothing.
		switch (msg.what) {
		case 0:
			activity.friendListView.onRefreshComplete();
			activity.friendAdapter = new FriendListAdapter(
					activity.getBaseContext(), activity.friendListView,
					activity.users);
			activity.friendListView.setAdapter(activity.friendAdapter);
			activity.friendListView.setEmptyView(activity.friendEmptyText);
			break;
		case 1:
			activity.followListView.onRefreshComplete();
			activity.followAdapter = new FriendListAdapter(
					activity.getBaseContext(), activity.followListView,
					activity.users);
			activity.followListView.setAdapter(activity.followAdapter);
			activity.followListView.setEmptyView(activity.followEmptyText);
			break;
		case 2:
			activity.fansListView.onRefreshComplete();
			activity.fansAdapter = new FriendListAdapter(
					activity.getBaseContext(), activity.fansListView,
					activity.users);
			activity.fansListView.setAdapter(activity.fansAdapter);
			activity.fansListView.setEmptyView(activity.fansEmptyText);
			break;
		case 3:
			activity.blackListView.onRefreshComplete();
			activity.blackAdapter = new BlackListAdapter(activity, activity.users);
			activity.blackListView.setAdapter(activity.blackAdapter);
			activity.blackListView.setEmptyView(activity.blackEmptyText);
			break;
		}
		super.handleMessage(msg);
	}
}
