package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class HtmlImageLoadListener extends com.b.a.b.f.d {
	final HtmlImageGetter outer;

	HtmlImageLoadListener(HtmlImageGetter htmlImageGetter) {
		outer = htmlImageGetter;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap bitmapp) {

		// Only a successful load replaces the shared drawable; the start and failure callbacks
		// leave it unchanged.
		outer.outer.placeholderDrawable = new BitmapDrawable(bitmapp);
	}
}
