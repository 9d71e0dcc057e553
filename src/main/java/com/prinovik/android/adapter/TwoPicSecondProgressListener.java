package com.prinovik.android.adapter;

import android.view.View;

/**
 * Progress callback for the second picture of two; it ignores every update.
 */
class TwoPicSecondProgressListener implements com.b.a.b.f.b_2 {
    final DynamicAdapter adapter;

    TwoPicSecondProgressListener(DynamicAdapter owner) {
        adapter = owner;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
    }
}
