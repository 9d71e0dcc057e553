/*
 * Stores the PaopaoService local binder in the report activity's serviceBinder when the service
 * connects; a disconnection leaves the field unchanged.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ChatJuBaoServiceConnection implements ServiceConnection {
    final ChatJuBaoActivity activity;

    ChatJuBaoServiceConnection(ChatJuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {

    }

    @Override
    public void onServiceConnected(ComponentName arg0, IBinder binder) {
        // The cast expects the bound service to hand back its LocalBinder.
        activity.serviceBinder = (PaopaoService.LocalBinder) binder;
    }
}
