/*
 * Handles the reply to a resend-code request. It shares countdownSeconds, handler and
 * countdownTask with the activity.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * On a code sent again, restarts the 60-second countdown.
 */
class VerifyResendCallback extends ResponseCallback {
    final UserRegVerifyActivity activity;

    VerifyResendCallback(UserRegVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            // The counter is reset before the task is posted, so the first run, one second later,
            // counts down from 60.
            activity.countdownSeconds = 60;
            activity.handler.postDelayed(activity.countdownTask, 1000);
        } else if (response != null) {
            // A reply that is not a success shows the server's message and starts no countdown. A
            // null reply does nothing.
            ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
