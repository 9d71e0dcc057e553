/*
 * Any change of the checked tab calls switchTab, which receives neither the group nor the
 * checkedId.
 */
package com.prinovik.activity;

import android.widget.RadioGroup;

class FriendTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final FriendActivity activity;

	FriendTabCheckedListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.switchTab();
	}
}
