/*
 * Listener that getView attaches to each photo download. At start it resets the row's progress bar
 * to 0 and shows it, and it hides the bar on failure or completion. PhotoProgressListener2 updates
 * the percentage between those calls.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoViewLoadingListener extends SimpleImageLoadingListener
		 {
	final PhotoSquareAdapter adapter;
	private final PhotoSquareAdapter.PhotoSquareViewHolder holder;
	 PhotoViewLoadingListener(PhotoSquareAdapter adapter,PhotoSquareAdapter.PhotoSquareViewHolder holder)
	{
		 this.adapter = adapter;
		 this.holder = holder;
	}
	

		@Override
	public void onLoadingStarted(String imageUri, View view) {
			// The bar is reset because a recycled holder may still show the last image's final
			// percentage.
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
