/*
 * Draws the source through a clamped BitmapShader into a rounded rectangle on a new ARGB bitmap,
 * calls decorate so subclasses can paint over it, and recycles the source. key ties Picasso's
 * cache entry to the concrete class.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the image's corners, with a radius of a tenth of its
 * shorter side.
 */
public class RoundedImageTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // ARGB_8888 keeps the alpha channel that the transparent corners need.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Example: a 200x100 image gets corners with a radius of 10.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 10f;
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        decorate(canvas);
        // Picasso expects the source to be recycled when a different bitmap is returned; the
        // source must not be used after this.
        source.recycle();
        return output;
    }

    /**
     * Draws on top of the rounded image; nothing here.
     */
    protected void decorate(Canvas canvas) {
    }

    @Override
    public String key() {
        // The simple class name differs for each subclass, so LocationImageTransform results are
        // cached apart from plain rounded ones.
        return getClass().getSimpleName();
    }
}
