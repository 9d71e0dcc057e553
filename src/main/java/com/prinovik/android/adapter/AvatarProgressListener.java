/*
 * Receives Universal Image Loader progress updates, with the bytes so far and the total size, and
 * does nothing with them.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class AvatarProgressListener implements ImageLoadingProgressListener {
  final DynamicAdapter adapter;

  AvatarProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
