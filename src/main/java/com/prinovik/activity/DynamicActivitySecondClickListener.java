/*
 * Click handler that calls the activity's openNewComments on every click, ignoring which view was
 * clicked.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicActivitySecondClickListener implements View.OnClickListener {
final DynamicActivity_ activity;


DynamicActivitySecondClickListener(DynamicActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.openNewComments();
}
}
