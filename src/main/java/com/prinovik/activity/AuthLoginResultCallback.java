/*
 * Forwards the JSON returned by a QQ login to the owning activity's handleQqLogin, after logging
 * it at debug level.
 */
package com.prinovik.activity;

import android.util.Log;

import org.json.JSONObject;

class AuthLoginResultCallback extends AuthLoginActivityBase.QqAuthListener {
    final AuthLoginActivityBase activity;

    AuthLoginResultCallback(AuthLoginActivityBase activity) {
        // QqAuthListener is an inner class of AuthLoginActivityBase, so its constructor needs this
        // activity as the enclosing instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    protected void handleToken(JSONObject json) {
        Log.d("tag", "登录返回信息json:" + json.toString());
        activity.handleQqLogin(json);
    }
}
