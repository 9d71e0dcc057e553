/*
 * Handles the reply to the photo registration step. It closes the progress dialog, then either
 * records the returned user and ends registration or shows the server's message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

/**
 * On success, stores the returned user as current and finishes registration.
 */
class PhotoRegisterCallback extends ResponseCallback {
    final UserRegPhotoActivity activity;

    PhotoRegisterCallback(UserRegPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        activity.progressDialog.dismiss();
        ApiJsonResponseUser response = (ApiJsonResponseUser) t;
        // A null reply does nothing beyond closing the dialog. A reply whose status is not success
        // only shows its message.
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            User user = response.getData();
            // setUser runs before finishRegistration, so the user is already stored on the app
            // when that step starts.
            activity.app.setUser(user);
            activity.finishRegistration(user);
        } else if (response != null) {
            ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
