/*
 * Receives ImageLoader events for the second square image of DynamicAdapter's three-picture rows.
 * Its three callbacks have empty bodies, so the placeholder and failure images come only from the
 * adapter's display options.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThreePicSecondLoadListener extends SimpleImageLoadingListener {
    final DynamicAdapter adapter;

    ThreePicSecondLoadListener(DynamicAdapter owner) {
        super();
        adapter = owner;
    }

    @Override
    public void onLoadingStarted(String s, View v) {
    }

    @Override
    public void onLoadingFailed(String s, View v, FailReason reason) {
    }

    @Override
    public void onLoadingComplete(String s, View v, Bitmap b) {
    }
}
