/*
 * Stores the PaopaoService binder on PaopaoAnswerViewApply2Activity as soon as the service
 * connects, cast to LocalBinder. A disconnect changes nothing, so the field keeps its last value.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class ApplyServiceConnection implements ServiceConnection {
    final PaopaoAnswerViewApply2Activity activity;

    ApplyServiceConnection(PaopaoAnswerViewApply2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.serviceBinder = (PaopaoService.LocalBinder) binder;
    }
}
