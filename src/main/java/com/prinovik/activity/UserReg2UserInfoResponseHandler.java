/*
 * Handles the reply that returns the newly registered user. The progress dialog is dismissed
 * first, whatever the outcome. On a success status the returned user is stored on the app object
 * and then passed to onRegisterSuccess. A failure status shows the server message, and a null
 * response ends without any message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

class UserReg2UserInfoResponseHandler extends ResponseCallback {
    final UserReg2 owner;
    
    UserReg2UserInfoResponseHandler(UserReg2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        owner.progressDialog.dismiss();
        ApiJsonResponseUser response = (ApiJsonResponseUser) t;
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            User user = response.getData();
            owner.app.setUser(user);
            owner.onRegisterSuccess(user);
        } else {
            if (response != null) {
                ToastUtil.makeToast(owner,
                        response.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
