/*
 * Image-loader listener that fades an image in only the first time a given URI finishes loading
 * into a view, so a URI already shown appears without animation.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FadeInImageListener extends SimpleImageLoadingListener {
	/**
	 * Static and synchronized, so every listener instance shares one record of seen URIs and may
	 * update it from any thread.
	 */
	static final List<String> mDisplayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) { // 显示图像后回调
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !mDisplayedImages.contains(imageUri);
			if (firstDisplay) {
				// The fade lasts 500 ms. A null bitmap skips both the animation and the record, so
				// a later successful load of that URI still fades.
				FadeInBitmapDisplayer.animate(imageView, 500);
				mDisplayedImages.add(imageUri);
			}
		}
	}
}
