/*
 * Click listener that switches the activity to its all tab through showAllTab.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoSquareAllTabClickListener implements View.OnClickListener {
	final PhotoSquareActivity_ activiy;

	PhotoSquareAllTabClickListener(PhotoSquareActivity_ pa) {
		this.activiy = pa;
	}

	@Override
	public void onClick(View v) {
		activiy.showAllTab();
	}
}
