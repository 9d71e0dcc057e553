package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BlurImageTarget implements com.c.c.ak {
	private final int mBlurRadius = 14;
	private ImageView mImageView;

	public BlurImageTarget(ImageView imageView) {
		mImageView=imageView;
	}

	@Override
	public void a(Bitmap source, com.c.c.y.d loadedFrom) {
		// Blurs to the view's current size, which is 0 by 0 before layout.
		mImageView.setImageBitmap(ImageBlurUtil.blur(source, mBlurRadius,
				mImageView.getWidth(), mImageView.getHeight()));
	}

	@Override
	public void a(Drawable placeHolderDrawable) {
	}

	@Override
	public void b(Drawable drawable) {
	}

	/**
	 * equals is true for the wrapped ImageView itself, not for another target wrapping it.
	 * hashCode matches the view's.
	 */
	@Override
	public boolean equals(Object o) {
		return mImageView.equals(o);
	}

	@Override
	public int hashCode() {
		return mImageView.hashCode();
	}
}
