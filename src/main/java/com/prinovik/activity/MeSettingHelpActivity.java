/*
 * Shows a web page whose title and URL arrive as intent extras, in a WebView with JavaScript
 * enabled and a "vip" bridge object. Both the title-bar back button and the hardware back key step
 * back through the page history. The screen finishes only when no history is left.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_setting_help)
public class MeSettingHelpActivity extends BaseActivity {

    @ViewById
    TextView titleView;
    @ViewById
    WebView webView;
    @ViewById
    ProgressBar progressBar;

    String title;
    WebChromeClient chromeClient = new HelpChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Click
    void goBackOrFinish() {
        // stopLoading comes first, so a page that is still loading is halted before the history
        // step.
        if (webView.canGoBack()) {
            webView.stopLoading();
            webView.goBack();
        } else {
            finish();
        }
    }

    @AfterViews
    void initViews() {
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so callers must always supply
        // both "title" and "url".
        title = intent.getExtras().getString("title");
        String url = intent.getExtras().getString("url");
        titleView.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach showVipToast through the global name vip. Only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new MeSettingHelpJsInterface(), "vip");
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new HelpDownloadListener(this));
        webView.setWebViewClient(new HelpWebViewClient(this));

        // Loading comes last, so the chrome, download and page clients are already attached for
        // the first page.
        webView.loadUrl(url);
    }


    class MeSettingHelpJsInterface{
        @JavascriptInterface
        public void showVipToast() {
            ToastUtil.makeToast(MeSettingHelpActivity.this, "js调用了这个方法click...vip_url", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.stopLoading();
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
