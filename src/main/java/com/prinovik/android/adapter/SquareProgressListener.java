/*
 * Sets the row's progress bar to the download percentage for photo loads that
 * PhotoSquareAdapter.loadImage starts.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class SquareProgressListener implements ImageLoadingProgressListener {
	final PhotoSquareAdapter adapter;
	private final PhotoSquareAdapter.PhotoSquareViewHolder holder;
	SquareProgressListener(PhotoSquareAdapter adapter,PhotoSquareAdapter.PhotoSquareViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
		@Override
		public void onProgressUpdate(String imageUri, View view,
                      int current, int total) {
			// For example, 512 of 2048 gives Math.round(25.0), which is 25.
			holder.progress.setProgress(Math.round(100.0f * current / total));
		}


	}
