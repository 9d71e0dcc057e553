package com.prinovik.android.adapter;

import android.view.View;

/**
 * Progress callback for the second of three pictures; it ignores every update.
 */
class ThreePicSecondProgressListener implements com.b.a.b.f.b_2 {
    final DynamicAdapter adapter;

    ThreePicSecondProgressListener(DynamicAdapter owner) {
        adapter = owner;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
    }
}
