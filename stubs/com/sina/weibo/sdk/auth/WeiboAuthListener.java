// Stand-in for the Weibo SDK's WeiboAuthListener: receives the answer of a Weibo sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    /** @param values uid and access_token of the signed-in account */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
