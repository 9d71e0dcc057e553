/*
 * Photo tap handler. The first tap on a pid reports a view to the API, and every tap records the
 * pid in the adapter's shared visitedPids and then opens the author's profile.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.PhotoRecom;

/**
 * 点击图片
 */
class VisitClickListener implements View.OnClickListener{

	private final PhotoRecom recom;
	private final int position;
	final PhotoSquareAdapter adapter;
	VisitClickListener(PhotoSquareAdapter adapter,PhotoRecom square,int position){
		this.adapter = adapter;
		this.recom = square;
		this.position = position;
	}
		@Override
		public void onClick(View v) {
			// Because visitedPids lives on the adapter, a second tap on the same photo makes no
			// further API call. The request passes a null callback.
			if(adapter.visitedPids.get(recom.getPid()) ==null) {
				adapter.api.viewPhoto(recom.getPid() , null);
			}

			adapter.visitedPids.put(recom.getPid(),true);
			adapter.openUserInfo(position);

		}
	}
