/*
 * Receives CacheClearThread's result on the thread that created it. Code 1 shows a short toast;
 * the failure code -1 and any other code show nothing.
 */
package com.prinovik.android.utils;

import android.widget.Toast;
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
        // Only success gets feedback; a failed clear stays silent to the user.
        if (msg.what == 1) {
            ToastUtil.makeToast(this.activity, "", Toast.LENGTH_SHORT).show();
        }
    }
}
