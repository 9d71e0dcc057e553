/*
 * Accepts loader progress callbacks, with the current and total byte counts, and ignores every
 * update.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class CoverProgressListener implements ImageLoadingProgressListener {
  final DynamicAdapter adapter;

  CoverProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
