/*
 * Gives LockActivity the bound service's binder by storing it in the activity's paopaoService
 * field; a disconnection changes nothing here.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class PaopaoServiceConnection implements ServiceConnection {
    final LockActivity activity;

    PaopaoServiceConnection(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast throws ClassCastException if the service returns a binder other than
        // PaopaoService.LocalBinder.
        activity.paopaoService = (PaopaoService.LocalBinder) binder;
    }
}
