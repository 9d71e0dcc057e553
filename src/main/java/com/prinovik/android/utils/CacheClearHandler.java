package com.prinovik.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.prinovik.android.dialog.ToastUtil;

class CacheClearHandler extends Handler {
    private final Activity activity;

    CacheClearHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ToastUtil.makeToast(this.activity, "", 0).show();
        }
    }
}
