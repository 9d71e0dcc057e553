package com.prinovik.android.adapter;

import android.view.View;

/**
 * Progress callback for cover loads; the override is empty.
 */
class CoverProgressListener implements com.b.a.b.f.b_2 {
  final DynamicAdapter adapter;

  CoverProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void a(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
