package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Load callbacks for the large photo; every callback does nothing, so loading relies on the
 * display options.
 */
class BigPhotoLoadListener extends com.b.a.b.f.d {
    final DynamicAdapter adapter;

    BigPhotoLoadListener(DynamicAdapter owner) {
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
