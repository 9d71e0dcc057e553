/*
 * Stores the chat service's local binder on the dynamic activity once binding completes.
 * Disconnection does nothing, so the field keeps the last binder.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class DynamicServiceConnection implements ServiceConnection {
	final DynamicActivity activity;

	DynamicServiceConnection(DynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A binder of any other type would throw ClassCastException here.
		activity.service = (PaopaoService.LocalBinder) service;
	}
}
