/*
 * Handles the reply to the verification code check. A null response only dismisses the loading
 * dialog. A failure status shows the server message and then dismisses it. A success status goes
 * on to submitVerifyCode with the dialog still open.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class UserRegVerifyResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegVerifyResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response == null) {
            owner.loadingDialog.dismiss();
        } else if (!"success".equalsIgnoreCase(response
                .getStatus())) {
            ToastUtil.makeToast(owner.activity,
                    response.getMessage(),
                    Toast.LENGTH_SHORT).show();
            owner.loadingDialog.dismiss();
        } else {
            owner.submitVerifyCode();
        }
    }
}
