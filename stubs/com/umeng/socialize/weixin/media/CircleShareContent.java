// Stand-in for Umeng social's CircleShareContent: what a share to WeChat moments shows.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

public class CircleShareContent implements UMediaObject {
    String shareContent;
    String title;
    String targetUrl;
    String appWebSite;
    UMImage shareImage;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setAppWebSite(String appWebSite) {
        this.appWebSite = appWebSite;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }
}
