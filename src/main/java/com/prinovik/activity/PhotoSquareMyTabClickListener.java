/*
 * Click listener that calls showMyTab on the activity when its view is tapped.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoSquareMyTabClickListener implements View.OnClickListener {

	final PhotoSquareActivity_ activiy;

	PhotoSquareMyTabClickListener(PhotoSquareActivity_ pa) {
		this.activiy = pa;
	}

	@Override
	public void onClick(View v) {
		activiy.showMyTab();
	}
}
