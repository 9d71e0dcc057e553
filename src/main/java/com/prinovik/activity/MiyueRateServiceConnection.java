/*
 * Stores the binder of the bound PaopaoService in the rate activity, cast to its LocalBinder, once
 * binding completes. Disconnection does nothing, so serviceBinder keeps the old binder after the
 * service goes away.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class MiyueRateServiceConnection implements ServiceConnection {
	final MiyueRateActivity activity;
	MiyueRateServiceConnection(MiyueRateActivity miyueRateActivity) {
		activity = miyueRateActivity;
	}

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
      activity.serviceBinder = (PaopaoService.LocalBinder)binder;
    }
}
