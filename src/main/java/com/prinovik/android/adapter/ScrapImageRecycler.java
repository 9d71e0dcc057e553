/*
 * When the list moves a row to its scrap heap, this listener clears that row's avatar, photo and
 * city icon. The row then holds no old images, and none are shown when the view is reused for
 * another item.
 */
package com.prinovik.android.adapter;

import android.view.View;
import android.widget.AbsListView;

class ScrapImageRecycler implements AbsListView.RecyclerListener {
	final PhotoSquareAdapter adapter;

	ScrapImageRecycler(PhotoSquareAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onMovedToScrapHeap(View view) {
		PhotoSquareAdapter.PhotoSquareViewHolder holder = (PhotoSquareAdapter.PhotoSquareViewHolder) view
				.getTag();
		if (holder != null) {
			holder.avatar.setImageDrawable(null);
			holder.photo.setImageDrawable(null);
			holder.cityIcon.setImageDrawable(null);
		}

	}}
