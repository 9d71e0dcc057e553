/*
 * Weibo row handler for the account settings screen; it keeps no state and ignores which view was
 * pressed.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Forwards the click to the activity's bindWeibo handler.
 */
class MeSettingAccountWeiboClickListener implements View.OnClickListener {
	final MeSettingAccountActivity_ activity;

	MeSettingAccountWeiboClickListener(MeSettingAccountActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bindWeibo();
	}
}
