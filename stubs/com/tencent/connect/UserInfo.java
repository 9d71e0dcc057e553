// Stand-in for Tencent's UserInfo: the signed-in QQ account's profile, its nickname being the account name.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers on the main thread: the profile of the token's account, or an error when it is not signed in. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    // Only ret and nickname are given, while Tencent's profile answer also carries
                    // fields such as gender and the avatar addresses.
                    listener.onComplete(new JSONObject().put("ret", 0).put("nickname", token.getOpenId()));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
