/*
 * Handles the reply that returns the registered user on the first registration screen. The loading
 * dialog is dismissed first, whatever the outcome. On a success status the user is stored on the
 * application and then passed to onRegisterSuccess. A failure shows the server message, and a null
 * response ends without any message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

class UserRegUserInfoResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegUserInfoResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        owner.loadingDialog.dismiss();
        ApiJsonResponseUser response = (ApiJsonResponseUser) t;
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            User user = response.getData();
            owner.application.setUser(user);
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
