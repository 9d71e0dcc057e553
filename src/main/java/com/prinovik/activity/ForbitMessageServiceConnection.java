/*
 * Stores the chat service binder on the ForbitMessage activity once bound and immediately asks it
 * to reconnect. Disconnection does nothing.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ForbitMessageServiceConnection  implements ServiceConnection {
	
	final ForbitMessage activity;


	ForbitMessageServiceConnection(ForbitMessage activity) {
		this.activity = activity;
	}


	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.serviceBinder = (PaopaoService.LocalBinder) service;
		// The null check skips reconnect when the service handed back no binder.
		if (activity.serviceBinder != null) {
			activity.serviceBinder.reconnect();
		}
		
	}
}
