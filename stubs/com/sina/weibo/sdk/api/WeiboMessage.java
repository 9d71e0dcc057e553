// Stand-in for the Weibo SDK's WeiboMessage: a message of one piece.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
