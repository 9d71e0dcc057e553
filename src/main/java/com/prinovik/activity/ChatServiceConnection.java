/*
 * Stores the PaopaoService local binder as the chat activity's messageSender when the service
 * connects. The callbacks in this package send through that field. A disconnection leaves it
 * unchanged.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ChatServiceConnection implements ServiceConnection {
    final ChatActivity activity;

    ChatServiceConnection(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.messageSender = (PaopaoService.LocalBinder) service;
    }
}
