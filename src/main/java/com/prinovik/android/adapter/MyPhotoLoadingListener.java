/*
 * Image-loading listener for MyPhotoSquareAdapter rows. It shows the row's progress spinner when a
 * photo download starts and hides it when the download fails or completes. It acts on the holder
 * it was given, that is, on whichever row that holder backs at callback time.
 */
package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MyPhotoLoadingListener extends SimpleImageLoadingListener
		 {
	final MyPhotoSquareAdapter adapter;
	private final MyPhotoSquareAdapter.MyPhotoViewHolder holder;
	 MyPhotoLoadingListener(MyPhotoSquareAdapter adapter, MyPhotoSquareAdapter.MyPhotoViewHolder holder)
	{
		 this.adapter = adapter;
		 this.holder = holder;
	}
	

		@Override
	public void onLoadingStarted(String imageUri, View view) {
			holder.progress.setVisibility(View.VISIBLE);
		}


		@Override
		public void onLoadingFailed(String imageUri, View view,
				 FailReason failReason) {
			// The spinner is hidden on failure too, so the fallback image is not left under a
			// running spinner.
			holder.progress.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			holder.progress.setVisibility(View.GONE);
		}
	}
