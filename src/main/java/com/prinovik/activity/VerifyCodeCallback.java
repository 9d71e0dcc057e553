/*
 * Handles the server reply to a verification code submitted on the registration verify screen.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * A code the server accepts moves on to the base-info step.
 */
class VerifyCodeCallback extends ResponseCallback {
    final UserRegVerifyActivity activity;

    VerifyCodeCallback(UserRegVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        // The status must equal "success" in any letter case. Any other status toasts the server's
        // message, and a null reply does nothing at all.
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            activity.goToBaseInfo();
        } else if (response != null) {
            ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
