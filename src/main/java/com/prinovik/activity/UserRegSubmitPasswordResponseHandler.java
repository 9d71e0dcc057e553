/*
 * Handles the reply to the password submit step. The loading dialog is dismissed first on every
 * reply. A failure status then shows the server message, a success status continues with register,
 * and a null response stops right after the dismissal.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class UserRegSubmitPasswordResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegSubmitPasswordResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        owner.loadingDialog.dismiss();
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null) {
            if (!"success".equalsIgnoreCase(response
                    .getStatus())) {
                ToastUtil.makeToast(owner.activity,
                        response.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else {
                owner.register();
            }
        }
    }
}
