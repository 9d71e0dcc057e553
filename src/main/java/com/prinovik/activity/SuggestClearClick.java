/*
 * Click listener that forwards every click on its view to the activity's onClearClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class SuggestClearClick implements View.OnClickListener {

	final MeSettingSuguestActivity_ activity;

    SuggestClearClick(MeSettingSuguestActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onClearClicked();
    }
}
