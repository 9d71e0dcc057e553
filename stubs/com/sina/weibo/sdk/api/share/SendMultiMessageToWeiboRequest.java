// Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest: asks Weibo to post a many-piece message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;

    @Override
    boolean hasMessage() {
        return multiMessage != null && (multiMessage.textObject != null || multiMessage.imageObject != null
                || multiMessage.mediaObject != null);
    }
}
