package com.prinovik.activity;

import android.view.View;

/**
 * Click handler that submits the publish form.
 */
class DynamicPublishSecondClickListener implements View.OnClickListener {
final DynamicPublishActivity_ activity;

DynamicPublishSecondClickListener(DynamicPublishActivity_ activity){
	this.activity = activity;
}

@Override
public void onClick(View v) {
	activity.onSubmitClicked();
	
}
}
