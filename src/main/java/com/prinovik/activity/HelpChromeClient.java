/*
 * Feeds WebView page events into MeSettingHelpActivity. The page title fills titleView only when
 * the activity has no title of its own, and loading progress drives progressBar.
 */
package com.prinovik.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import org.common.lang.util.StringUtils;

class HelpChromeClient extends WebChromeClient {
	final MeSettingHelpActivity activity;

	HelpChromeClient(MeSettingHelpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (StringUtils.isEmpty(activity.title)) {
			activity.titleView.setText(title);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The bar reappears at the start of each load and is hidden again when progress reaches
		// 100.
		if (!activity.progressBar.isShown()) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		activity.progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
