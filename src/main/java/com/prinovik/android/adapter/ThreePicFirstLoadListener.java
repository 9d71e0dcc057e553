package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Load callbacks for the first of three pictures; start, failure and completion are all ignored
 * here.
 */
class ThreePicFirstLoadListener extends com.b.a.b.f.d {
    final DynamicAdapter adapter;

    ThreePicFirstLoadListener(DynamicAdapter owner) {
        super();
        adapter = owner;
    }

    @Override
    public void a(String s, View v) {
    }

    @Override
    public void a(String s, View v, com.b.a.b.a.b_2 reason) {
    }

    @Override
    public void a(String s, View v, Bitmap b) {
    }
}
