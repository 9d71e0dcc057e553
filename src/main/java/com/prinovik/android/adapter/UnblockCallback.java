/*
 * Handles the reply to removing a user from the block list. On a "success" status, it clears the
 * block in RelationCache, removes the row at the listener's saved position from the adapter, and
 * shows a short "解除成功" (removed) toast. A null reply or any other status changes nothing.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.city.RelationCache;

class UnblockCallback extends ResponseCallback {

    final BlackListAdapter.UnblackClickListener owner;

    private final User user;

    UnblockCallback(BlackListAdapter.UnblackClickListener owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onResponse(Object result) {
        ApiJsonResponse response = (ApiJsonResponse) result;
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            // The cache is obtained on each call through getInstance with the adapter's activity.
            RelationCache.getInstance(owner.adapter.activity).removeBlack(user.getUid(), user.getUid());
            owner.adapter.removeUser(owner.position);
            ToastUtil.makeToast(owner.adapter.activity, "解除成功", Toast.LENGTH_SHORT).show();
        }
    }
}
