/*
 * BitmapDrawable that draws whichever drawable it currently wraps, using that drawable's own
 * bounds, and draws nothing while it wraps none.
 */
package com.prinovik.android.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ProxyDrawable extends BitmapDrawable {
	protected Drawable drawable;

	@Override
	public void draw(Canvas canvas) {
		if (drawable != null) {
			drawable.draw(canvas);
		}
	}
}
