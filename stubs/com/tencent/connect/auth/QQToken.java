// Stand-in for Tencent's QQToken: the signed-in QQ account and its access token.
package com.tencent.connect.auth;

public class QQToken {
    String openId;
    String accessToken;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }

    /** Signs the token in or, with nulls, out. */
    public void setSession(String openId, String accessToken) {
        this.openId = openId;
        this.accessToken = accessToken;
    }
}
