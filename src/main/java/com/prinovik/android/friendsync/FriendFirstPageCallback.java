/*
 * Handles the page-1 friend-list response for FriendLoader. It always flags the request done, and
 * on a "success" status it flags it ok and saves the list for the current user through the
 * secondary DAO.
 */
package com.prinovik.android.friendsync;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

class FriendFirstPageCallback extends ResponseCallback {
    final FriendLoader loader;

    FriendFirstPageCallback(FriendLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response)
    {
        // Flagged even for a null or failed reply, which lets the loader's loop resend this
        // request.
        this.loader.firstPageDone = true;
        ApiJsonResponseUserList list = (ApiJsonResponseUserList)response;
        if ((null != list) && ("success".equalsIgnoreCase(list.getStatus())))
        {
            this.loader.firstPageOk = true;
            this.loader.app.getSecondaryDao().saveFriends(list.getData(), this.loader.app.getCurrentUser());
        }
    }
}
