/*
 * Measures the space the text of an AutoResizeTextView takes at one text size and reports whether
 * it fits a given rectangle. Each call writes the size into the view's shared paint and the
 * measured box into its textRect, so those fields keep the values from the last size tried. It
 * returns -1 when the text fits and 1 when it does not.
 */
package com.prinovik.activity.view;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

final class AutoResizeSizeTester implements AutoResizeTextView.TextSizeTester {

    private final AutoResizeTextView view;

    AutoResizeSizeTester(AutoResizeTextView v) {
        view = v;
    }

    @Override
    @TargetApi(16)
    public int testSize(int suggestedSize, RectF availableSpace) {
        view.paint.setTextSize(suggestedSize);

        final String text = view.getText().toString();
        // With one max line, nothing wraps: the height is one line of font spacing and the width
        // is the whole text measured on a single line.
        final boolean singleline = view.getMaxLines() == 1;

        if (singleline) {
            view.textRect.bottom = view.paint.getFontSpacing();
            view.textRect.right = view.paint.measureText(text);
        } else {
            // More than one line wraps at the view's widthLimit and uses the view's own line
            // spacing, so the height matches what the view will draw.
            final StaticLayout layout = new StaticLayout(text, view.paint, view.widthLimit,
                    Layout.Alignment.ALIGN_NORMAL, view.spacingMult, view.spacingAdd, true);

            // Return early if we have more lines
            if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines()) {
                // Having more lines than allowed counts as too big; a max line count of -1 means
                // no limit and skips this check.
                return 1;
            }
            view.textRect.bottom = layout.getHeight();

            // The box is as wide as the widest wrapped line, cut down to an int.
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            view.textRect.right = maxWidth;
        }

        // Moves the box to the origin before contains(), whose edges are inclusive, so text
        // exactly as large as the space counts as fitting.
        view.textRect.offsetTo(0, 0);
        if (availableSpace.contains(view.textRect)) {
            // fits in the available space
            return -1;
        }
        // else, too big
        return 1;
    }

}
