/*
 * Holds the publish screen and calls its onSubmitClicked on every press, without looking at the
 * pressed view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Click handler that submits the publish form.
 */
class DynamicPublishRightClickListener implements View.OnClickListener {
final DynamicPublishActivity_ activity;

DynamicPublishRightClickListener(DynamicPublishActivity_ activity){
	this.activity = activity;
}

@Override
public void onClick(View v) {
	activity.onSubmitClicked();
	
}
}
