// Stand-in for the Weibo SDK's WeiboShareSDK: there is no Weibo app here, so a sent message goes no further than the request.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = true;
                return true;
            }

            @Override
            public boolean sendRequest(BaseRequest request) {
                return registered && request.hasMessage();
            }
        };
    }
}
