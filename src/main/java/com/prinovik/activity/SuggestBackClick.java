/*
 * Click listener that forwards every click on its view to the activity's onBackClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class SuggestBackClick implements View.OnClickListener {

	final MeSettingSuguestActivity_ activity;

    SuggestBackClick(MeSettingSuguestActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onBackClicked();
    }
}
