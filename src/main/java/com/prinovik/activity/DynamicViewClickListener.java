/*
 * Click handler that forwards every click to the activity's close method.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicViewClickListener implements View.OnClickListener {
final DynamicViewActivity_ activity;

DynamicViewClickListener(DynamicViewActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.close();
	
}
}
