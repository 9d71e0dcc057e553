/*
 * Like-button handler: when the photo at the captured position is not yet liked, it asks the API
 * to like it, and LikeResponseCallback updates the row once the server answers.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.PhotoRecom;

/**
 * 喜欢的点击事件
 */
class LikeClickListener2 implements  View.OnClickListener

{
	private final int position;
	final PhotoSquareAdapter adapter;
	private final PhotoRecom recom;
	 LikeClickListener2(PhotoSquareAdapter adapter,int position,PhotoRecom square){
		this.adapter = adapter;
		this.position = position;
		 this.recom = square;
	}
		@Override
		public void onClick(View v) {
			// Any liked value other than 1 counts as not liked, so 0 or an unknown value both send
			// the request.
			if (adapter.getPhotoAt(position).getLiked() != 1) {
				adapter.api.likePhoto(recom.getPid(),
						new LikeResponseCallback(this,position)
				);
			}
		}
	}
