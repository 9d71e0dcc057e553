/*
 * Adds a red dot with a white centre in the middle of the picture, on top of the rounded corners
 * drawn by the parent class.
 */
package com.prinovik.activity.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Picasso transformation for a location's map picture: rounded corners and a marker at the
 * centre, where the location is.
 */
public class LocationImageTransform extends RoundedImageTransform {

    @Override
    protected void decorate(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        // Example: a 400x300 picture gets an outer radius of 15 and an inner radius of 7.5.
        float radius = Math.min(canvas.getWidth(), canvas.getHeight()) / 20f;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        // The white disc is drawn second, so it sits on top of the red one.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius / 2, paint);
    }
}
