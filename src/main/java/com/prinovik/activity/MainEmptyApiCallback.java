package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

class MainEmptyApiCallback extends ResponseCallback {
    
    private final MainStateReceiver receiver;
    
    MainEmptyApiCallback(MainStateReceiver receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public void onResponse(Object obj) {
    }
    
}
