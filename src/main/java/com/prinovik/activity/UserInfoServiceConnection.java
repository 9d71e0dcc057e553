/*
 * Keeps the bound message service's local binder on the owner; the follow, unfollow, blacklist and
 * invite callbacks send their messages through it.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class UserInfoServiceConnection implements ServiceConnection {

	final UserInfoActivity owner;

	UserInfoServiceConnection(UserInfoActivity owner) {
		this.owner = owner;
	}

	/**
	 * Empty, so paopaoServiceStub keeps its last binder after a disconnect.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		owner.paopaoServiceStub = (PaopaoService.LocalBinder) service;
	}
}
