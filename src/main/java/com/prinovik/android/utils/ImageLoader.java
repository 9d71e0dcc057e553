/*
 * Loads the address through Picasso, scaled and centre-cropped to a square whose side is the size
 * class times 100.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows a photo from the server in a view, cut square to the size class it was asked in.
 */
public class ImageLoader {

    public static void loadImage(PhotoRequest request, Context context, ImageView view) {
        // Size class 2 gives 200, so the image is requested at 200x200.
        int size = request.sizeClass * 100;
        Picasso.with(context).load(request.url).resize(size, size).centerCrop().into(view);
    }
}
