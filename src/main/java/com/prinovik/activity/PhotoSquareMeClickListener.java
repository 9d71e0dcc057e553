/*
 * Click listener that starts MainActivity by class name through ActivityNavigator with the strings
 * "tab", "me", "page" and "photo".
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

 class PhotoSquareMeClickListener implements View.OnClickListener{
	final PhotoSquareActivity activity;
	PhotoSquareMeClickListener(PhotoSquareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.start(activity,
                MainActivity.class.getName(),
                new String[] { "tab", "me", "page", "photo" });
	}
}
