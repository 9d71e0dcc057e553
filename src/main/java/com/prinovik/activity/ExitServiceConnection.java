/*
 * Connects MeSettingExitActivity to PaopaoService and saves the connected binder in
 * activity.serviceBinder.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ExitServiceConnection implements ServiceConnection {
	final MeSettingExitActivity activity;

	ExitServiceConnection(MeSettingExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The cast throws ClassCastException unless the service's onBind returns a
		// PaopaoService.LocalBinder.
		activity.serviceBinder = (PaopaoService.LocalBinder) binder;
	}
}
