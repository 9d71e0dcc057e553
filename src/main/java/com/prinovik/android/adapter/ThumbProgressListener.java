/*
 * Takes each progress update from the image loader, with the current and total size, and returns
 * without using it.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThumbProgressListener implements ImageLoadingProgressListener {
  final DynamicAdapter adapter;

  ThumbProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
