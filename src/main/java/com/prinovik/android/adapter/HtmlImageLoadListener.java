/*
 * Receives image loading callbacks for HtmlImageGetter. When a load completes, it stores the
 * bitmap as a drawable in the chat adapter's placeholderDrawable, reaching the adapter through the
 * getter's outer field. Start and failure do nothing, so a failed load leaves the previous
 * drawable in place.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class HtmlImageLoadListener extends SimpleImageLoadingListener {
	final HtmlImageGetter outer;

	HtmlImageLoadListener(HtmlImageGetter htmlImageGetter) {
		outer = htmlImageGetter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmapp) {

		// The getter only picks this up on its next getDrawable call, which then sets the bounds
		// from the intrinsic size.
		outer.outer.placeholderDrawable = new BitmapDrawable(bitmapp);
	}
}
