/*
 * For OAuth the loading dialog is dismissed on every reply before the status is read. Otherwise it
 * stays open on success and is dismissed on a null reply or a failure. A null response returns
 * early, and a failure status also shows the server message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * Handles the first submit step: it either checks that the account is not taken yet or registers directly for OAuth.
 */
class UserRegSubmitResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegSubmitResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        if (owner.isOauth) {
            owner.loadingDialog.dismiss();
        }
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response == null) {
            owner.loadingDialog.dismiss();
            return;
        }
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (!owner.isOauth) {
                // The dialog stays open here, and the reply to the account check goes to
                // phoneCodeCallback.
                owner.userApi.checkUserRepeat(owner.account,
                        owner.phoneCodeCallback);
            } else {
                owner.register();
            }
        } else {
            owner.loadingDialog.dismiss();
            ToastUtil.makeToast(owner.activity,
                    response.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
