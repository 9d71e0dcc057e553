package com.prinovik.android.adapter;

import android.view.View;

/**
 * Progress callback for thumbnail loads; the override is empty.
 */
class ThumbProgressListener implements com.b.a.b.f.b_2 {
  final DynamicAdapter adapter;

  ThumbProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void a(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
