package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class MainServiceConnection implements ServiceConnection {
    
    private final MainActivity activity_;
    
    MainServiceConnection(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity_.service = ((PaopaoService.LocalBinder) service);
    }
    
}
