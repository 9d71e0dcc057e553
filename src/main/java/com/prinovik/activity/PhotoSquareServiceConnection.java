/*
 * Stores the service's local binder on PhotoSquareActivity when binding completes and passes it to
 * the all-photos adapter if that adapter exists; disconnection is ignored.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class PhotoSquareServiceConnection implements ServiceConnection {
	final PhotoSquareActivity activity;
	PhotoSquareServiceConnection(PhotoSquareActivity pa) {
		this.activity = pa;
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.binder = (PaopaoService.LocalBinder) service;
		// An allAdapter created after this call does not get the binder from here.
		if (activity.allAdapter != null) {
			activity.allAdapter.setChatService(activity.binder);
		}
	}
}
