/*
 * Click handler that calls the activity's openPublish on every click, ignoring which view was
 * clicked.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicActivityFirstClickListener implements View.OnClickListener {
final DynamicActivity_ activity;

DynamicActivityFirstClickListener(DynamicActivity_ activity){
	this.activity = activity;
}

@Override
public void onClick(View v) {
	activity.openPublish();
	
}
}
