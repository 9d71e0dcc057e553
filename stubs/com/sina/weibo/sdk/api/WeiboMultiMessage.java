// Stand-in for the Weibo SDK's WeiboMultiMessage: a message of text, picture and page together.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
