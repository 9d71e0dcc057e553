/*
 * Marks a ClipCircleImageView as clipped and then shows a circle-cut copy of the given bitmap.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;

final class CircleBitmapTask implements Runnable {

    private final Bitmap bitmap;

    final ClipCircleImageView view;

    CircleBitmapTask(ClipCircleImageView v, Bitmap b) {
        view = v;
        bitmap = b;
    }

    @Override
    public void run() {
        view.clipped = true;
        view.showBitmap(view.createCircleBitmap(bitmap));
    }

}
