// Stand-in for Umeng social's SocializeListeners: the sign-in, share and profile callbacks.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onError(SocializeException exception, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    public interface SnsPostListener {
        void onStart();

        /** @param status 200 when shared, -101 when not signed in */
        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }

    public interface UMDataListener {
        void onStart();

        /** @param status 200 with the profile, -101 with null when not signed in */
        void onComplete(int status, Map<String, Object> info);
    }
}
