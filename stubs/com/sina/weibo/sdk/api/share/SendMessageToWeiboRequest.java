// Stand-in for the Weibo SDK's SendMessageToWeiboRequest: asks Weibo to post a one-piece message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;

    @Override
    boolean hasMessage() {
        return message != null && message.mediaObject != null;
    }
}
