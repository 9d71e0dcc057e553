/*
 * Handles the page-1 following-list response for FriendLoader. It flags the request done on any
 * reply, and on "success" flags it ok and saves the list with saveFollows for the current user.
 */
package com.prinovik.android.friendsync;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

class FriendSecondPageCallback extends ResponseCallback {
    final FriendLoader loader;

    FriendSecondPageCallback(FriendLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response)
    {
        // Done is set even for a failed reply, so the loader's loop can resend.
        this.loader.secondPageDone = true;
        ApiJsonResponseUserList list = (ApiJsonResponseUserList)response;
        if ((null != list) && ("success".equalsIgnoreCase(list.getStatus())))
        {
            this.loader.secondPageOk = true;
            this.loader.app.getSecondaryDao().saveFollows(list.getData(), this.loader.app.getCurrentUser());
        }
    }
}
