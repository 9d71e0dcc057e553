/*
 * Service connection that stores the binder, cast to the service's LocalBinder, in the activity's
 * serviceBinder field once the service connects.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ZoomViewPagerServiceConnection implements ServiceConnection {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerServiceConnection(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Disconnection is ignored, so serviceBinder keeps whatever value it had.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
    
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.serviceBinder = (PaopaoService.LocalBinder) service;
    }
    
}
