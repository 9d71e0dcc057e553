/*
 * Gets start, finish and failure events from Universal Image Loader and does nothing on any of
 * them, so the image appears exactly as the loader shows it.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbLoadListener extends SimpleImageLoadingListener {
  final DynamicAdapter adapter;

  ThumbLoadListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
  }

  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
  }

  public void onLoadingStarted(String paramString, View paramView) {
  }
}
