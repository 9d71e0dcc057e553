/*
 * A TextView that, once it has a layout, replaces its measured height with an estimate. The
 * estimate divides the text's single-line width by the screen width minus the parent's horizontal
 * padding, rounds up to whole lines, multiplies by the font's line height, and adds compound
 * padding.
 */
package com.prinovik.activity.view;

import android.app.Activity;
import android.content.Context;
import android.util.FloatMath;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WrapHeightTextView extends TextView {
    private Context context;

    public WrapHeightTextView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A layout exists only after super.onMeasure, so the first pass can keep the height that
        // super measured.
        if (getLayout() != null) {
            int height = (int) FloatMath.ceil(measureTextHeight(getText().toString()));
            height += getCompoundPaddingTop() + getCompoundPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private float measureTextHeight(String text) {
        // Casts context to Activity and the parent to LinearLayout.
        float screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        float paddingLeft = ((LinearLayout) getParent()).getPaddingLeft();
        float paddingRight = ((LinearLayout) getParent()).getPaddingRight();

        float size = getPaint().measureText(text);
        // e.g. text 900 px wide on a 480 px screen with 15 px padding on each side gives 900 / 450
        // = 2 lines.
        int lines = (int) Math.ceil(size / (screenWidth - paddingLeft - paddingRight));
        // Line height is descent minus ascent; e.g. ascent -20 and descent 5 give 25 px per line,
        // or 50 px for 2 lines.
        float height = lines * (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
        return height;
    }

}
