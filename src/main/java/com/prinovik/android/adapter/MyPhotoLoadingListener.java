package com.prinovik.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the progress bar during the load; its value is never reset or updated here.
 */
class MyPhotoLoadingListener extends com.b.a.b.f.d
		 {
	final MyPhotoSquareAdapter adapter;
	private final MyPhotoSquareAdapter.MyPhotoViewHolder holder;
	 MyPhotoLoadingListener(MyPhotoSquareAdapter adapter, MyPhotoSquareAdapter.MyPhotoViewHolder holder)
	{
		 this.adapter = adapter;
		 this.holder = holder;
	}
	

		@Override
	public void a(String imageUri, View view) {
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
