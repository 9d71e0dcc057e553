// Stand-in for the Weibo SDK's WebpageObject: the page a Weibo message links to.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
