/*
 * Handles the reply to a verification code request on the second registration screen. On a success
 * status it logs an analytics event, resets countdownSeconds to 60, clears the code field,
 * advances step by one and posts countdownTask to run one second later. A failure status shows the
 * server message as a short toast, and a null response does nothing.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.Analytics;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class UserReg2SendCodeResponseHandler extends ResponseCallback {
    final UserReg2 owner;
    
    UserReg2SendCodeResponseHandler(UserReg2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            Analytics.onEventPairs(owner.activity,
                    "reg_verify_send_event_v2");
            owner.countdownSeconds = 60;
            owner.verifyCodeInput.setText("");
            owner.step++;
            owner.handler.postDelayed(
                    owner.countdownTask, 1000);
        } else if (response != null) {
            ToastUtil.makeToast(owner.activity,
                    response.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
