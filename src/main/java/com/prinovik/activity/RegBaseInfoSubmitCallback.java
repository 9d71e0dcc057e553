/*
 * Handles the reply after UserRegBaseInfoActivity submits its base info. The loading dialog always
 * closes, a success moves on to UserRegPhotoActivity_, and a failure shows the server's message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

/**
 * Once the base info is saved, goes on to the avatar step with the user built so far.
 */
class RegBaseInfoSubmitCallback extends ResponseCallback {
    final UserRegBaseInfoActivity activity;

    RegBaseInfoSubmitCallback(UserRegBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        activity.loadingDialog.dismiss();
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            // The user gathered so far is passed under the key "u", so the photo screen has to
            // read that same key.
            ActivityNavigator.start(activity, UserRegPhotoActivity_.class, "u", activity.user);
        } else if (response != null) {
            ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
