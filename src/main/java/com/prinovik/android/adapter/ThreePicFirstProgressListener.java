package com.prinovik.android.adapter;

import android.view.View;

/**
 * Progress callback for the first of three pictures; it ignores every update.
 */
class ThreePicFirstProgressListener implements com.b.a.b.f.b_2 {
    final DynamicAdapter adapter;

    ThreePicFirstProgressListener(DynamicAdapter owner) {
        adapter = owner;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
    }
}
