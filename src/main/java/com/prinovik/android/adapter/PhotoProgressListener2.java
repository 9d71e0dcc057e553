/*
 * Turns image-download progress into a 0 to 100 percentage on the row's progress bar.
 * PhotoSquareAdapter.getView pairs it with PhotoViewLoadingListener.
 */
package com.prinovik.android.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PhotoProgressListener2 implements ImageLoadingProgressListener {
	final PhotoSquareAdapter adapter;
	private final PhotoSquareAdapter.PhotoSquareViewHolder holder;
PhotoProgressListener2(PhotoSquareAdapter adapter, PhotoSquareAdapter.PhotoSquareViewHolder holder){
	this.adapter = adapter;
	this.holder = holder;
}

			@Override
			public void onProgressUpdate(String imageUri, View view,
                          int current, int total) {
				// Float arithmetic avoids truncating to 0; for example, 3000 of 12000 gives 25.
				// Even a total of 0 does not throw an exception.
				holder.progress.setProgress(Math.round(100.0f
						* current / total));
			}

		}
