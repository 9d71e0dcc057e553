/*
 * Broadcast receiver that, for any non-null intent, refreshes the gold text from the current
 * user's locally held gold rather than from the intent's contents.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyGoldBalanceReceiver extends BroadcastReceiver {
	final MyGoldActivity activity;

	MyGoldBalanceReceiver(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null)
			this.activity.goldText.setText(
					new StringBuilder()
							.append(this.activity.application.getCurrentUser()
									.getGold()).toString());
	}
}
