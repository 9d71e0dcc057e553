package com.prinovik.android.adapter;

import android.view.View;

class AvatarProgressListener implements com.b.a.b.f.b_2 {
  final DynamicAdapter adapter;

  AvatarProgressListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void a(String paramString, View paramView, int paramInt1, int paramInt2) {
  }
}
