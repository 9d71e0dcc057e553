/*
 * Runs on the looper of the thread that built it. Message 6002, posted by UserHomeCallback,
 * triggers refreshAllViews; every other what value is ignored.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler extends Handler {

	final UserInfoActivity owner;

	UserInfoHandler(UserInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6002:
			owner.refreshAllViews();
			break;
		}
	}

}
