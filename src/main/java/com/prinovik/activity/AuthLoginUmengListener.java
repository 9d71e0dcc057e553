/*
 * Shows a short toast at each stage of a third-party login authorization for an
 * AuthLoginActivityBase: start, cancel, error and completion. When authorization completes, it
 * asks the activity's shareService for WEIXIN platform information and passes the result to a new
 * WeixinUserInfoListener built around this listener.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

class AuthLoginUmengListener implements SocializeListeners.UMAuthListener {
    final AuthLoginActivityBase activity;

    AuthLoginUmengListener(AuthLoginActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(com.umeng.socialize.exception.SocializeException exception, com.umeng.socialize.bean.SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle value, com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // WEIXIN is requested whatever the platform argument is, and the returned Bundle value is
        // not read here.
        Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
        //获取相关授权信息
        activity.shareService.getPlatformInfo(activity, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
                new WeixinUserInfoListener(this));
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权开始", Toast.LENGTH_SHORT).show();
    }
}
