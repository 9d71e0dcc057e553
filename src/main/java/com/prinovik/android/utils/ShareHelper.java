/*
 * Sets content and a web address on the share service once, in the constructor; the lifecycle
 * hooks below do nothing.
 */
package com.prinovik.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The share set up for a screen (page address, title and text, as the server's share settings
 * give them) and the hand-back of a platform's sign-in screen. The share service here signs in
 * without a screen of its own, so no activity result is waited for.
 */
public class ShareHelper {

    public ShareHelper(Activity activity, String url, String title, String text) {
        UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
        // The content is the title and the text joined by one space.
        service.setShareContent(title + " " + text);
        service.setAppWebSite(url);
    }

    /** A platform's sign-in screen has closed; the share service has already answered. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing waits for a sign-in screen, so there is nothing to let go of. */
    public void removeListener() {
    }

    /**
     * Holds nothing to free, so screens can call it unconditionally.
     */
    public void release() {
    }
}
