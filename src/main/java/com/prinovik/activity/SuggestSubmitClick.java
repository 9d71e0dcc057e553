/*
 * Click listener that forwards every click on its view to the activity's onSubmitClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class SuggestSubmitClick implements View.OnClickListener {

	final MeSettingSuguestActivity_ activity;

    SuggestSubmitClick(MeSettingSuguestActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onSubmitClicked();
    }
}
