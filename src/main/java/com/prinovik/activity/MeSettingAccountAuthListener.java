/*
 * Handles third-party authorization while binding an account in MeSettingAccountActivity; only
 * completion is acted on. A non-empty uid in the returned Bundle is stored as pendingValue and
 * sent with bindPlatform to homeOauth, whose response goes to bindCallback. A missing or empty uid
 * gets a failure toast instead.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;
import org.common.lang.util.StringUtils;

class MeSettingAccountAuthListener implements SocializeListeners.UMAuthListener {
    final MeSettingAccountActivity activity;
    MeSettingAccountAuthListener(final MeSettingAccountActivity activity){
    	this.activity = activity;
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

    @Override
    public void onError(com.umeng.socialize.exception.SocializeException exception, com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, com.umeng.socialize.bean.SHARE_MEDIA platform) {

        if (value != null
        		&& !StringUtils.isEmpty(value.getString("uid"))) {
        	ToastUtil.makeToast(activity, "授权成功.", Toast.LENGTH_SHORT).show();;
            
        	// pendingValue stays on the activity because MeSettingAccountSaveCallback later reads
        	// it, together with bindPlatform, when recording the binding in app.openIds.
        	activity.pendingValue = value.getString("uid");
        	activity.userApi.homeOauth(
        			activity.bindPlatform, activity.pendingValue, activity.bindCallback);
        } else {
        	ToastUtil.makeToast(activity, "授权失败", Toast.LENGTH_SHORT).show();;
        }
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

}
