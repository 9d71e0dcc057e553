/*
 * Lets the platform measure the view normally, then replaces the height with the measured width.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class SquareImageview extends ImageView {

    public SquareImageview(Context context) {
        super(context);
    }

    public SquareImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is ignored, so a view measured 300 px wide is made 300 px tall.
        setMeasuredDimension(width, width);
    }
}
