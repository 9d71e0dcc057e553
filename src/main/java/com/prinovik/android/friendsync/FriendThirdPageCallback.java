/*
 * Handles the page-1 fan-list response for FriendLoader. It flags the request done on any reply,
 * and on "success" flags it ok and saves the list with saveFans for the current user.
 */
package com.prinovik.android.friendsync;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

class FriendThirdPageCallback extends ResponseCallback {
    final FriendLoader loader;

    FriendThirdPageCallback(FriendLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response)
    {
        // Done is set before the status check, so a failed reply gets resent.
        this.loader.thirdPageDone = true;
        ApiJsonResponseUserList list = (ApiJsonResponseUserList)response;
        if ((null != list) && ("success".equalsIgnoreCase(list.getStatus())))
        {
            this.loader.thirdPageOk = true;
            this.loader.app.getSecondaryDao().saveFans(list.getData(), this.loader.app.getCurrentUser());
        }
    }
}
