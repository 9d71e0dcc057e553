/*
 * The text size is found by a binary search over whole pixel sizes. The search runs between a
 * fixed 8sp floor and the last size set from outside, with each size checked by an
 * AutoResizeSizeTester. It reruns on text changes, on real size changes and on outside setTextSize
 * calls, and the resizing flag marks its own size change.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size, down to 8sp, until the text fits its box; the size set
 * on it is the largest used.
 */
public class AutoResizeTextView extends TextView {

    /**
     * Compares text at a suggested size with the space for it: negative when it fits.
     */
    interface TextSizeTester {
        int testSize(int suggestedSize, RectF availableSpace);
    }

    final RectF textRect = new RectF();
    TextPaint paint;
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0.0f;
    private final RectF availableSpace = new RectF();
    private final TextSizeTester sizeTester = new AutoResizeSizeTester(this);
    private float maxTextSize;
    private final float minTextSize;
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new TextPaint(getPaint());
        // The size from XML or the theme becomes the first ceiling.
        maxTextSize = getTextSize();
        // 8sp is converted to pixels with the current display metrics; for example, 16 px where
        // the scaled density is 2.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only calls from outside the search move the ceiling. For example, setTextSize in sp with
        // 20 at scaled density 2 makes 40 px the new largest size, and then the text is refitted.
        if (!resizing) {
            maxTextSize = getTextSize();
            adjustTextSize();
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // A copy of the spacing is kept here. Changing it does not rerun the fit.
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout passes that leave the size unchanged skip the search.
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    private void adjustTextSize() {
        // Called from TextView's constructor before the fields are set.
        if (paint == null || sizeTester == null) {
            return;
        }
        // Compound padding also covers any drawables beside the text, so only the text's own box
        // is measured.
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first measure both limits are 0 or less, so nothing changes until
        // onSizeChanged brings real sizes.
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        availableSpace.set(0, 0, widthLimit, heightLimit);
        // Binary search for the largest size that fits.
        int low = (int) minTextSize;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            // For example, with floor 16 and ceiling 40 the first try is 28; if it fits, best
            // becomes 28 and low 29. best ends as the largest size tried that fitted, or the floor
            // if none did.
            int middle = (low + high) >>> 1;
            if (sizeTester.testSize(middle, availableSpace) < 0) {
                best = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        // The flag is set around the call, so any setTextSize reached during it is not taken as a
        // new ceiling.
        resizing = true;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
        resizing = false;
    }
}
