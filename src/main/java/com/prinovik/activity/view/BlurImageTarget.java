/*
 * Picasso target that, when a bitmap arrives, blurs it with a fixed radius of 14, scales it to the
 * image view's current width and height, and shows the result. The prepare and failure callbacks
 * do nothing. Equality and hash code delegate to the wrapped image view.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BlurImageTarget implements Target {
	private final int mBlurRadius = 14;
	private ImageView mImageView;

	public BlurImageTarget(ImageView imageView) {
		mImageView=imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap source, Picasso.LoadedFrom loadedFrom) {
		// The view's width and height are read when the bitmap is delivered, so they are whatever
		// layout has assigned by then.
		mImageView.setImageBitmap(ImageBlurUtil.blur(source, mBlurRadius,
				mImageView.getWidth(), mImageView.getHeight()));
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}

	@Override
	public void onBitmapFailed(Drawable drawable) {
	}

	@Override
	public boolean equals(Object o) {
		return mImageView.equals(o);
	}

	@Override
	public int hashCode() {
		return mImageView.hashCode();
	}
}
