/*
 * Receives the binding result for BigHeadActivity and stores the service's local binder on it;
 * disconnection is ignored, so the stored binder is never cleared here.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

 class BigHeadServiceConnection implements ServiceConnection{

	final BigHeadActivity activity;
	BigHeadServiceConnection(BigHeadActivity bha){
		this.activity = bha;
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name,
			IBinder service) {
		// This cast only holds when the bound service hands back PaopaoService.LocalBinder.
		activity.serviceBinder = (PaopaoService.LocalBinder) service;
	}
}
