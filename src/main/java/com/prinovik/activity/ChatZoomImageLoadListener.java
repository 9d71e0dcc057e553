/*
 * Image-loader listener that shows the activity's loading bar while an image loads and hides it on
 * failure or completion.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChatZoomImageLoadListener extends SimpleImageLoadingListener {
final ChatZoomImageActivity activity;

ChatZoomImageLoadListener(ChatZoomImageActivity activity){
	super();
	this.activity = activity;
}
	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
		activity.loadingBar.setVisibility(View.GONE);
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		activity.loadingBar.setVisibility(View.GONE);
		// Only a completed load goes on to loadImage; a failure just hides the bar.
		activity.loadImage();
	}
}
