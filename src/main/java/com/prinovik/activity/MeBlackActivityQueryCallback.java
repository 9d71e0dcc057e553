/*
 * Handles the black-list query response for MeBlackActivity. It first ends the loading dialog and
 * the pull-to-refresh state. Then, only on a success status, it replaces the list adapter with a
 * new BlackListAdapter over the returned users and sets the empty view.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.BlackListAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;

import java.util.List;

class MeBlackActivityQueryCallback extends ResponseCallback {
    final MeBlackActivity activity;

    MeBlackActivityQueryCallback(
            MeBlackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object result) {
        // These two steps come before any status check, so the spinner and refresh indicator are
        // cleared even on a null or failed response.
        activity.loadingDialog.dismiss();
        
        activity.listView.onRefreshComplete();
        
        ApiJsonResponseUserList res = (ApiJsonResponseUserList) result;
        
        if (res == null
                || !"success".equalsIgnoreCase(res.getStatus())) {
            return;
        }
        
        if (result == null) {
            return;
        }
        
        List<User> users = res.getData();
        
        activity.adapter = new BlackListAdapter(activity, users);

        activity.listView.setAdapter(activity.adapter);
        activity.listView.setEmptyView(activity.emptyView);
        
    }
}
