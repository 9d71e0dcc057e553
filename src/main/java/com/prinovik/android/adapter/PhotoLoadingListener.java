/*
 * Image-loading listener for PhotoSquareAdapter rows; loadImage pairs it with
 * SquareProgressListener. When a download starts it resets the row's progress bar to 0 and shows
 * it, and it hides the bar on failure or completion. SquareProgressListener fills in the
 * percentage between those calls.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener
		 {
	final PhotoSquareAdapter adapter;
	private final PhotoSquareAdapter.PhotoSquareViewHolder holder;
	 PhotoLoadingListener(PhotoSquareAdapter adapter,PhotoSquareAdapter.PhotoSquareViewHolder holder)
	{
		 this.adapter = adapter;
		 this.holder = holder;
	}
	

		@Override
	public void onLoadingStarted(String imageUri, View view) {
			// The bar is reset first because a recycled holder may still show the previous image's
			// final percentage.
			holder.progress.setProgress(0);
			holder.progress.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			holder.progress.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				 Bitmap loadedImage) {
			holder.progress.setVisibility(View.GONE);
		}
	}
