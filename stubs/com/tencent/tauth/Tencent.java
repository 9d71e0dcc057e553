// Stand-in for Tencent's QQ sign-in: answers with the account that stub.auth.account names, or as cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Signing in answers the listener on the main thread, with the system property {@code stub.auth.account} as
 * openid and a fresh access token, or with onCancel() when the property is not set; no QQ app is
 * started, so no activity result carries a sign-in.
 */
public class Tencent {
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        // The app id is dropped, so no app id reaches the token, unlike Tencent's SDK, which keeps
        // it for its requests.
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String account = System.getProperty("stub.auth.account");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || account.isEmpty()) {
                    listener.onCancel();
                    return;
                }
                token.setSession(account, UUID.randomUUID().toString());
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("openid", token.getOpenId())
                            .put("access_token", token.getAccessToken()));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    /** Nothing arrives here: login() has already answered its listener. */
    public boolean handleLoginData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }
}
