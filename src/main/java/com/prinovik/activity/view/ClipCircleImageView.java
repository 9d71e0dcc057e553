/*
 * setImageBitmap hands each non-null bitmap to a CircleBitmapTask posted on the view. showBitmap
 * and createCircleBitmap are package-visible: the first reaches the plain ImageView setter, and
 * the second builds a centred circular copy.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows each bitmap set on it clipped to a circle; the clipping runs on the
 * view's message queue.
 */
public class ClipCircleImageView extends ImageView {
    /** True once the bitmap shown is a circular one. */
    boolean clipped;

    public ClipCircleImageView(Context context) {
        super(context);
    }

    public ClipCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Cleared at once, so clipped stays false until a circular result is shown.
        clipped = false;
        // Null is shown straight away and nothing is posted.
        if (bm == null) {
            super.setImageBitmap(null);
        } else {
            // The task runs later on the UI thread, and the previous image stays on screen until
            // then.
            post(new CircleBitmapTask(this, bm));
        }
    }

    void showBitmap(Bitmap bitmap) {
        // Goes to ImageView directly and skips this class's override, so the bitmap is not posted
        // again.
        super.setImageBitmap(bitmap);
    }

    Bitmap createCircleBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The result is a square whose side is the source's shorter side.
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The shift places the circle, centred on the source, in the square. For example, with 300
        // by 200 the size is 200, the shift is -50, and the circle at (150, 100) with radius 100
        // lands at (100, 100).
        canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
        return circle;
    }
}
