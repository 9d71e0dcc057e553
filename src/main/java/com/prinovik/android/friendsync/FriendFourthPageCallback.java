/*
 * Handles the page-1 blacklist response for FriendLoader. It flags the request done on any reply,
 * and on "success" flags it ok and saves the list with saveBlacks for the current user.
 */
package com.prinovik.android.friendsync;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

class FriendFourthPageCallback extends ResponseCallback {
    final FriendLoader loader;

    FriendFourthPageCallback(FriendLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response)
    {
        // Done comes before the check, so a failed reply is resent by the loader's loop.
        this.loader.fourthPageDone = true;
        ApiJsonResponseUserList list = (ApiJsonResponseUserList)response;
        if ((null != list) && ("success".equalsIgnoreCase(list.getStatus())))
        {
            this.loader.fourthPageOk = true;
            this.loader.app.getSecondaryDao().saveBlacks(list.getData(), this.loader.app.getCurrentUser());
        }
    }
}
