/*
 * Updates the dynamic screen's tab text and comment badge when a broadcast delivers a new message.
 * Broadcasts with action toMe are ignored, and of the rest only xmpp_state 2 is handled. The
 * message's extra decides whether the follower tab text or the comment badge is refreshed.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.dao.gen.Message2;

class DynamicMessageReceiver extends BroadcastReceiver {
	final DynamicActivity activity;

	DynamicMessageReceiver(DynamicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("toMe".equals(intent.getAction())) {
			return;
		} else {

			int state = intent.getIntExtra("xmpp_state", -1);
			switch (state) {
			case 2:
				Bundle bundle = intent.getExtras();
				Message2 message = (Message2) bundle
						.getSerializable("xmpp_message");
				if ("dynamic_follower".equalsIgnoreCase(message.getExtra())) {
					// The follower count comes from a per-user preferences file named dynamic plus
					// the uid. For example, a count of 3 gives tab 0 the label 关注(3), and 0 or a
					// missing value gives plain 关注.
					PrefsHelper prefs = new PrefsHelper(
							activity.app.getApplicationContext(), "dynamic"
									+ activity.app.getCurrentUser().getUid());
					int followerCount = prefs.getInt("dynamic_follower", 0);

					if (followerCount > 0) {
						activity.setTabText("关注(" + followerCount + ")",
								0);
					} else
						activity.setTabText("关注", 0);
				} else if ("dynamic_comment".equalsIgnoreCase(message
						.getExtra())) {
					activity.refreshCommentBadge();
				}
				break;
			default:
				break;
			}
		}

	}

}
