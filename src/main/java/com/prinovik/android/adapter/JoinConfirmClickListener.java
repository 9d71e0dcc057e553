/*
 * Sends a confirm request for one joiner of the adapter's Miyue, using the Miyue id and the user's
 * uid, and hands the reply to a ConfirmCallback that updates the list and messages.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;

class JoinConfirmClickListener implements View.OnClickListener {
    final MiyueJoinAdapter owner;
    private final User user;

    JoinConfirmClickListener(MiyueJoinAdapter owner,
                             User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ApiClient client = new ApiClient();
        client.confirmDate(Long.valueOf(owner.miyue.getId()),
                user.getUid(), new ConfirmCallback(this, user));
    }
}
