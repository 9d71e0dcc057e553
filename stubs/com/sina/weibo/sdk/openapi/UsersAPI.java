// Stand-in for the Weibo SDK's UsersAPI: the profile of the account stub.auth.account names, whose screen name is that name.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.widget.LoginButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers on the main thread: a signed-in token asking for the uid of the set account gets its
 * profile as JSON; any other request gets a WeiboException.
 */
public class UsersAPI {
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(final long uid, final RequestListener listener) {
        final String account = System.getProperty("stub.auth.account");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String idstr = String.valueOf(uid);
                if (account == null || token == null || !token.isSessionValid()
                        || !idstr.equals(LoginButton.uidOf(account))) {
                    listener.onWeiboException(new WeiboException("no such user: " + uid));
                    return;
                }
                try {
                    // The profile carries only id, idstr and screen_name, so User.parse leaves
                    // gender and avatar_hd null, while a Weibo profile also carries these and many
                    // more fields.
                    listener.onComplete(new JSONObject().put("id", uid).put("idstr", idstr)
                            .put("screen_name", account).toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
