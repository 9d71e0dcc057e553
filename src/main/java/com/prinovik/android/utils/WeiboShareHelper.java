/*
 * Holds one share's details, and share() picks the route by whether a Weibo API was given. The
 * Weibo route sends a multi-message request and gets no result back here. The other route posts
 * through the share service with this object as listener, and onComplete passes the result to
 * ShareListener. destroy() drops the activity and the API, so a later callback does nothing.
 */
package com.prinovik.android.utils;

import android.app.Activity;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Shares a page (its address, title and text) to one platform: to Weibo through the Weibo API the
 * screen registered, to the others through the share service; the outcome is shown as a toast.
 */
public class WeiboShareHelper implements SocializeListeners.SnsPostListener {

    /**
     * Not final because destroy() clears it; onComplete checks it for null.
     */
    private Activity activity;
    private final String url;
    private final String title;
    private final String text;
    private final SHARE_MEDIA platform;
    /**
     * Null selects the share-service route in share().
     */
    private IWeiboShareAPI weiboApi;

    public WeiboShareHelper(Activity activity, String url, String title, String text, SHARE_MEDIA platform) {
        this(activity, url, title, text, platform, null);
    }

    public WeiboShareHelper(Activity activity, String url, String title, String text, SHARE_MEDIA platform,
            IWeiboShareAPI weiboApi) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.text = text;
        this.platform = platform;
        this.weiboApi = weiboApi;
    }

    public void share() {
        if (weiboApi != null) {
            WeiboMultiMessage message = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            // The text body is the share text, a space, then the address.
            textObject.text = text + " " + url;
            message.textObject = textObject;
            WebpageObject page = new WebpageObject();
            // A fresh GUID identifies each page object.
            page.identify = Utility.generateGUID();
            page.title = title;
            page.description = text;
            page.actionUrl = url;
            page.defaultText = title;
            message.mediaObject = page;
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The transaction id is the current time in milliseconds.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = message;
            weiboApi.sendRequest(request);
        } else {
            UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
            // This route sends only the text and the address; the title is not used.
            service.setShareContent(text);
            service.setAppWebSite(url);
            // Passing this makes onComplete receive the platform's result.
            service.postShare(activity, platform, this);
        }
    }

    /** Lets go of the screen once it is closed. */
    public void destroy() {
        activity = null;
        weiboApi = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
        if (activity != null) {
            // Skipped after destroy(), so a result that arrives once the screen is gone is
            // dropped.
            new ShareListener(new ShareHelper2(activity)).onComplete(platform, status, entity); // reported for its reward
        }
    }
}
