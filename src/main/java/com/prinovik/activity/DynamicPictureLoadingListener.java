/*
 * Per-picture image-loader listener that keeps one progress bar in step with one image load: shown
 * when loading starts, hidden when it fails or completes. It holds the adapter and the bar passed
 * at construction, but only the bar is used by the callbacks.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DynamicPictureLoadingListener extends SimpleImageLoadingListener {
        final DynamicPictureActivity.PictureAdapter holder;
		private final ProgressBar progressBar;
		DynamicPictureLoadingListener(DynamicPictureActivity.PictureAdapter holder, ProgressBar progressBar) {
		super();
		
			this.holder = holder;
			this.progressBar = progressBar;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			switch (failReason.getType()) {
				default:
					break;
			}
			// Every failure reason ends the same way, with the bar hidden.
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			progressBar.setVisibility(View.GONE);
		}
	}
