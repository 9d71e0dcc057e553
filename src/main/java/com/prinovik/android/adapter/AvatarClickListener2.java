/*
 * Click handler that asks the owning PhotoSquareAdapter to open the profile of the user whose
 * photo sits at the captured list position.
 */
package com.prinovik.android.adapter;

import android.view.View;

/**
 * 点击头像
 */
class AvatarClickListener2 implements  View.OnClickListener
{
	private final int position;
	final PhotoSquareAdapter adapter;
	AvatarClickListener2(PhotoSquareAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

		@Override
		public void onClick(View v) {
			adapter.openUserInfo(position);
		}
	}
