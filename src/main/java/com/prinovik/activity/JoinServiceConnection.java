/*
 * Gives the join activity the bound service's binder, stored as its service field, when the
 * connection is made. A disconnect leaves that field as it is.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class JoinServiceConnection implements ServiceConnection{

	final MiyueJoinActivity activity;
	JoinServiceConnection(MiyueJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName arg0) {
	}

	@Override
	public void onServiceConnected(ComponentName arg0, IBinder arg1) {
		// The cast needs the bound service to return a PaopaoService.LocalBinder.
		activity.service = (PaopaoService.LocalBinder) arg1;

	}

}
