/*
 * Image-loader listener that only toggles the activity's loading bar: visible when loading starts,
 * gone on failure or completion. Unlike ChatZoomImageLoadListener, it does not call loadImage
 * after a success.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChatZoomLoadingListener extends SimpleImageLoadingListener {
final ChatZoomImageActivity activity;

ChatZoomLoadingListener(ChatZoomImageActivity activity){
	super();
	this.activity =activity;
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

}
}
