/*
 * Progress callback for the second image of a three-picture row; its empty body ignores each
 * byte-count update the loader reports.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThreePicSecondProgressListener implements ImageLoadingProgressListener {
    final DynamicAdapter adapter;

    ThreePicSecondProgressListener(DynamicAdapter owner) {
        adapter = owner;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
