/*
 * Click handler that calls the activity's followRecommendedUsers on every click, whichever view
 * was pressed.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicUserCommClickListener implements View.OnClickListener {
final DynamicUserCommActivity_ activity;

DynamicUserCommClickListener(DynamicUserCommActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.followRecommendedUsers();
}
}
