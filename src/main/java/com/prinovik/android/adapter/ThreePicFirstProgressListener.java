/*
 * Progress callback for the first image of a three-picture row; its empty body ignores each
 * byte-count update the loader reports.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThreePicFirstProgressListener implements ImageLoadingProgressListener {
    final DynamicAdapter adapter;

    ThreePicFirstProgressListener(DynamicAdapter owner) {
        adapter = owner;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
