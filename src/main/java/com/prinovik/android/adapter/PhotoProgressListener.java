/*
 * Implements the loader's progress callback with an empty body, so each reported count of loaded
 * and total bytes is dropped.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PhotoProgressListener implements ImageLoadingProgressListener {
  final DynamicAdapter adapter;

  PhotoProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
