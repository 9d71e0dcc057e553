/*
 * Leaves the state screen when a broadcast reports the ungag model: it shows a toast, opens
 * LoginActivity_ and finishes.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;

class ForbitMessageStateReceiver extends BroadcastReceiver {
	final ForbitMessageStateActivity activity;


	ForbitMessageStateReceiver(ForbitMessageStateActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		String model = intent.getStringExtra("model");
		// The comparison ignores case; a missing or different model leaves the screen as it is.
		if ("ungag".equalsIgnoreCase(model)) {
			ToastUtil.makeToast(activity,
					"已解除禁言", Toast.LENGTH_SHORT).show();
			ActivityNavigator.start(activity, LoginActivity_.class);
			activity.finish();
		}

	}

}
