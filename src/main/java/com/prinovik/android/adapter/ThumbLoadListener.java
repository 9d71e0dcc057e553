package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image load callbacks for thumbnails; every override is empty.
 */
class ThumbLoadListener extends com.b.a.b.f.d {
  final DynamicAdapter adapter;

  ThumbLoadListener(DynamicAdapter paramDynamicAdapter) {
    this.adapter = paramDynamicAdapter;
  }

  public void a(String paramString, View paramView, Bitmap paramBitmap) {
  }

  public void a(String paramString, View paramView, com.b.a.b.a.b_2 paramFailReason) {
  }

  public void a(String paramString, View paramView) {
  }
}
