/*
 * Download listener for the help web view that passes only the URL on to
 * ActivityNavigator.openUrl.
 */
package com.prinovik.activity;

import android.webkit.DownloadListener;

import com.prinovik.android.utils.ActivityNavigator;

/**
 * Hands a download link from the help page to the system browser.
 */
class HelpDownloadListener implements DownloadListener {
    final MeSettingHelpActivity activity;

    HelpDownloadListener(MeSettingHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // User agent, content disposition, MIME type and length are not used here.
        ActivityNavigator.openUrl(activity, url);
    }
}
