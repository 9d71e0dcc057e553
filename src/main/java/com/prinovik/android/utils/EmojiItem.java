/*
 * Pairs an emoji's text code with a drawable resource and renders that drawable into a bitmap for
 * an image span.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * One emoji of the face panel: the code written into a message text ("【微笑】") and the drawable
 * drawn in its place. The panel's delete key has an empty code.
 */
public class EmojiItem {

    public final String code;
    private final int resId;

    public EmojiItem(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    /** The emoji drawn at its own size, to be put into text as an image span. */
    public Bitmap getBitmap(Context context) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Drawables without a natural size report -1, so both sides are clamped to at least 1
        // pixel; createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, so they must cover the whole bitmap before
        // drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
