/*
 * Reacts to friend-sync broadcasts through an integer "state" extra. The extra defaults to -1 when
 * absent and then matches no case.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

class FriendSyncReceiver extends BroadcastReceiver {
	final FriendActivity activity;

	FriendSyncReceiver(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
    	Log.d("tag", "onReceive");
        int resultCode = intent.getIntExtra("state", -1);
        switch (resultCode) {
		// Ends the sync: the dialog closes, the find button gets its sync label back, needsLoad is
		// set and the messages are reinitialised.
		case 200:
			activity.loadingDialog.dismiss();
			activity.findButton.setText(R.string.friend_sync);
			activity.needsLoad = true;
			activity.initMessages();
			break;
		// Codes 201 to 204 and 206 only set pendingInit and do no other work here.
		case 201:
			activity.pendingInit = true;
			break;
		case 202:
			activity.pendingInit = true;
			break;
		case 203:
			activity.pendingInit = true;
			break;
		case 204:
			activity.pendingInit = true;
			break;
		case 205:
			//更新当前显示列表
			User user = (User) intent.getSerializableExtra("user");
			if (activity.friendAdapter != null) activity.friendAdapter.updateUser(user);
			if (activity.followAdapter != null) activity.followAdapter.updateUser(user);
			if (activity.fansAdapter != null) activity.fansAdapter.updateUser(user);
			activity.pendingNotify = true;
			break;
		case 206:
			activity.pendingInit = true;
			break;
		}
    }
}
