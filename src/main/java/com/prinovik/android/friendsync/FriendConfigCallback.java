/*
 * Handles the home-config response for FriendLoader. It marks the request done on every response.
 * Only on a "success" status does it mark it ok, store the data on the application and, if the
 * data is non-null, save it as JSON under USER_CONFIG in the "userInfo" preferences.
 */
package com.prinovik.android.friendsync;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseConfig;

class FriendConfigCallback extends ResponseCallback {
    final FriendLoader loader;

    FriendConfigCallback(FriendLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response)
    {
        // Set before the status check, so the loader's loop sees a failed reply as finished and
        // sends the request again.
        this.loader.configDone = true;
        ApiJsonResponseConfig config = (ApiJsonResponseConfig)response;
        if ((null != config) && ("success".equalsIgnoreCase(config.getStatus())))
        {
            this.loader.configOk = true;
            this.loader.app.shareConfigs = config.getData();
            if (config.getData() != null)
            {
                SharedPreferences.Editor editor = this.loader.app.getSharedPreferences("userInfo", 0).edit();
                editor.putString("USER_CONFIG", new Gson().toJson(config.getData()));
                // commit writes synchronously, so the saved config is already on disk when this
                // callback returns.
                editor.commit();
            }
        }
    }
}
