/*
 * Keeps the chat service's local binder on the user-recommendation activity once bound, so
 * DynamicUserFollowCallback can send follow messages through it. Disconnection leaves the stored
 * binder unchanged.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class DynamicUserCommServiceConnection implements ServiceConnection {
final DynamicUserCommActivity activity;

DynamicUserCommServiceConnection(DynamicUserCommActivity activity){
	this.activity = activity;
}
	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		
	}
	
	@Override
	public void onServiceConnected(ComponentName arg0, IBinder arg1) {
		activity.serviceBinder = (PaopaoService.LocalBinder) arg1;
	}
}
