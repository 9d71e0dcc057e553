package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

class NearUserPageCallback extends ResponseCallback {

    final NearActivity activity;

    NearUserPageCallback(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        ApiJsonResponsePageUserList response = (ApiJsonResponsePageUserList) result;
        // Parsing happens in a new UserListTask on the activity. A null response is passed through
        // unchanged.
        activity.new UserListTask().execute(response);
    }
}
