/*
 * Applies one page of praise-list users to MePraiseActivity. It first dismisses the loading dialog
 * and ends the pull-to-refresh. Then, on a success status with data, it either builds a fresh
 * adapter for page 1 or appends the users to the existing one.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.PraiseListAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;
import com.prinovik.api.dto.User;

import java.util.List;

class MePraiseListCallback extends ResponseCallback {
    final MePraiseActivity activity;

    MePraiseListCallback(
    		final MePraiseActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        
        activity.loadingDialog.dismiss();
        
        activity.praiseListView.onRefreshComplete();
        
        ApiJsonResponsePageUserList res = (ApiJsonResponsePageUserList) result;

        if (res == null
                || !"success".equalsIgnoreCase(res.getStatus())) {
            return;
        }
        
        if (result == null || res.getData() == null) {
            return;
        }

        List<User> users = res.getData().getList();
        
        // activity.page is set by MePraiseRefreshListener before each request. Page 1 replaces the
        // adapter, while later pages expect an adapter built by an earlier page-1 load.
        if (activity.page == 1) {
            activity.adapter = new PraiseListAdapter(activity, users);

            activity.praiseListView.setAdapter(activity.adapter);
        } 
        else {
            activity.adapter.addUsers(users);
        }
        
    }

}
