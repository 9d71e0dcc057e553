/*
 * Checks a VIP level from the reply with meetsVipLevel, and finishes the chat screen when the
 * level falls short or the request fails.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.android.dialog.ToastUtil;

class ChatVipCheckCallback extends ResponseCallback {
    final ChatActivity activity;

    ChatVipCheckCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {

        ApiJsonResponseUser response = (ApiJsonResponseUser) data;
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            User user = response.getData();
            // A successful reply without a user or VIP value leaves the chat open.
            if (user != null && user.getVip() != null) {
                int level = user.getVip();
                if (activity.meetsVipLevel(level) == false) {
                    ToastUtil.makeToast(activity, "你的等级还不够，暂时还不能和她聊天。", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        } else {
            // A failed or null reply finishes the activity, with a toast of the message only when
            // a reply exists.
            if (response != null) {
                ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            activity.finish();
        }
    }
}
