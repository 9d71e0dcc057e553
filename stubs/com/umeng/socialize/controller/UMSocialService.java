// Stand-in for Umeng social's UMSocialService: sign-in answers with the account that stub.auth.account names; shares report done.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers reach the listeners on the main thread. Sign-in gives the account named by the system
 * property {@code stub.auth.account} as uid, or is cancelled when none is set; the profile is that
 * account's, once signed in to the platform; a share is done on every platform.
 */
public class UMSocialService {
    private final String descriptor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<SHARE_MEDIA, String> accounts = new HashMap<SHARE_MEDIA, String>();
    private String shareContent;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /** No platform shows the image or page here: only the text travels with a share. */
    public void setShareMedia(UMediaObject shareMedia) {
    }

    public void setAppWebSite(String appWebSite) {
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        final String account = System.getProperty("stub.auth.account");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account == null || account.isEmpty()) {
                    listener.onCancel(platform);
                    return;
                }
                accounts.put(platform, account);
                Bundle value = new Bundle();
                // Only uid goes into the bundle, while Umeng's sign-in answer also carries the
                // platform's access_token.
                value.putString("uid", account);
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                String account = accounts.get(platform);
                if (account == null) {
                    listener.onComplete(-101, null);
                    return;
                }
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("openid", account);
                info.put("nickname", account);
                listener.onComplete(200, info);
            }
        });
    }

    public void postShare(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.SnsPostListener listener) {
        final SocializeEntity entity = new SocializeEntity(descriptor, shareContent);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, 200, entity);
            }
        });
    }
}
