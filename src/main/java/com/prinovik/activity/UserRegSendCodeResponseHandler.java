/*
 * Handles the reply to a verification code request on the first registration screen. On a success
 * status it logs an analytics event, sets tabIndex to 60, clears the code field, increments
 * tabCount and posts initTask to run one second later. A failure status shows the server message
 * as a short toast, and a null response does nothing.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.Analytics;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class UserRegSendCodeResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegSendCodeResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            Analytics.onEventPairs(owner,
                    "reg_verify_send_event_v2");
            owner.tabIndex = 60;
            owner.verifyCodeInput.setText("");
            owner.tabCount++;
            owner.handler.postDelayed(
                    owner.initTask, 1000);
        } else if (response != null) {
            ToastUtil.makeToast(owner,
                    response.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
