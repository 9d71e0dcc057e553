package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Same progress handling as PhotoLoadingListener, used for the loads started by getView.
 */
class PhotoViewLoadingListener extends com.b.a.b.f.d
		 {
	final PhotoSquareAdapter adapter;
	private final PhotoSquareAdapter.PhotoSquareViewHolder holder;
	 PhotoViewLoadingListener(PhotoSquareAdapter adapter,PhotoSquareAdapter.PhotoSquareViewHolder holder)
	{
		 this.adapter = adapter;
		 this.holder = holder;
	}
	

		@Override
	public void a(String imageUri, View view) {
			holder.progress.setProgress(0);
			holder.progress.setVisibility(View.VISIBLE);
		}

		@Override
		public void a(String imageUri, View view,
				com.b.a.b.a.b_2 failReason) {
			holder.progress.setVisibility(View.GONE);
		}

		@Override
		public void a(String imageUri, View view,
				Bitmap loadedImage) {
			holder.progress.setVisibility(View.GONE);
		}
	}
