/*
 * Click handler that forwards every click to the activity's onBackClicked.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicPublishClickListener implements View.OnClickListener {
final DynamicPublishActivity_ activity;

DynamicPublishClickListener(DynamicPublishActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.onBackClicked();
}
}
