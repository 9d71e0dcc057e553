/*
 * Handles the reply to the second screen's submit request. A success status goes straight on to
 * registerWithDeviceInfo without closing the progress dialog. Any other outcome, including a null
 * response, dismisses the dialog, and a non-null failure also shows the server message as a short
 * toast.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class UserReg2SubmitResponseHandler extends ResponseCallback {
    final UserReg2 owner;
    
    UserReg2SubmitResponseHandler(UserReg2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            owner.registerWithDeviceInfo();
        } else {
            owner.progressDialog.dismiss();
            if (response != null) {
                ToastUtil.makeToast(owner.activity,
                        response.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
