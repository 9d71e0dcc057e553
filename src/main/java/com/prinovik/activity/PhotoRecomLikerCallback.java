/*
 * Handles each page of users who liked a photo. It ends the refresh spinner, builds a new adapter
 * for page 1 or appends to the existing one, sets the next page number and sets the enabled flag
 * that load-more checks before it sends another request.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.FriendListAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;
import com.prinovik.api.dto.User;

import java.util.List;

 class PhotoRecomLikerCallback extends ResponseCallback{

	final PhotoRecomLikerActivity activity;
	PhotoRecomLikerCallback(PhotoRecomLikerActivity pa){
		super();
		this.activity = pa;
	}
    @Override
    public void onResponse(Object data) {
        ((PhotoRecomLikerActivity)activity).progress.dismiss();
        activity.listView.onRefreshComplete();
        ApiJsonResponsePageUserList apiJsonResponsePageUserList = (ApiJsonResponsePageUserList) data;
        if (apiJsonResponsePageUserList != null
                && "success".equalsIgnoreCase(apiJsonResponsePageUserList
                .getStatus())) {
            if (apiJsonResponsePageUserList.getData() != null) {
                List<User> users = apiJsonResponsePageUserList
                        .getData().getList();
                if (users != null && users.size() > 0) {
                    // Fewer than 10 users is taken as the last page: 7 users show the all-loaded
                    // footer, 10 show the loading footer.
                    if (users.size() < 10)
                        activity.showFooterAllLoaded();
                    else
                        activity.showFooterLoading();

                    // page is 1 after a pull refresh, so the list is replaced instead of appended
                    // to.
                    if (activity.page == 1) {
                        activity.adapter = new FriendListAdapter(
                                activity,
                                users);
                        activity.listView
                                .setAdapter(activity.adapter);
                    } else
                        activity.adapter.addUsers(users);

                    // The next page comes from the server's page number, so p=2 makes page 3.
                    activity.page = apiJsonResponsePageUserList
                            .getData().getP() + 1;
                    activity.enabled = true;
                } else {
                    // An empty or null list keeps load-more off and marks the list as fully
                    // loaded.
                    activity.enabled = false;
                    activity.showFooterAllLoaded();
                }

            }
        } else {
            // Sets enabled back so load-more can retry after a failed request.
            activity.enabled = true;
        }
    }
}
