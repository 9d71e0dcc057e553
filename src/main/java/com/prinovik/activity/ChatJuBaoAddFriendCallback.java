/*
 * Handles the reply to a blacklist request from the report screen, using that screen's user, app3
 * and serviceBinder. The message of any non-null reply is toasted. On success, the user is added
 * as black in RelationCache, a black message is sent, and a state 206 broadcast carrying the user
 * goes out under FriendActivity's action.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.city.RelationCache;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.message.MessageFactory;

class ChatJuBaoAddFriendCallback extends ResponseCallback {
    final ChatJuBaoActivity activity;

    ChatJuBaoAddFriendCallback(ChatJuBaoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object data) {

        // A null response carries nothing to show or record.
        ApiJsonResponse response = (ApiJsonResponse) data;
        if (response == null) {
            return;
        }
        ToastUtil.makeToast(activity.getBaseContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
        // The status comparison ignores case.
        if ("success".equalsIgnoreCase(response.getStatus())) {
            RelationCache.getInstance(activity).addBlack(activity.user, activity.app3.getCurrentUser());
            // serviceBinder is set by ChatJuBaoServiceConnection when the service connects.
            activity.serviceBinder.sendMessage(MessageFactory.newBlackMessage(activity.app3.getCurrentUser().getUid(), activity.user.getUid(), activity.user.getGender(), activity.user.getNick(),
                    activity.user.getPhoto(), "", "", ""));

            Intent i = new Intent(FriendActivity.class.getName());
            Bundle b = new Bundle();
            i.putExtra("state", 206);
            b.putSerializable("user", activity.user);
            i.putExtras(b);
            activity.sendBroadcast(i);
        }
    }
}
