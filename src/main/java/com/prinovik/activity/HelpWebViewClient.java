/*
 * Web view client for the help page that loads every followed link in the same view.
 */
package com.prinovik.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens followed links in the help web view itself, so back can walk its history.
 */
class HelpWebViewClient extends WebViewClient {
    final MeSettingHelpActivity activity;

    HelpWebViewClient(MeSettingHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the load was handled, since loadUrl above already
        // started it.
        view.loadUrl(url);
        return true;
    }
}
