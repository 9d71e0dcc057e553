// Stand-in for the Weibo SDK's IWeiboShareAPI: hands messages to Weibo.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

    boolean registerApp();

    /** @return whether the request was sent: it must carry a message */
    boolean sendRequest(BaseRequest request);
}
