package com.prinovik.activity;

import android.view.View;

/**
 * Click handler that closes the screen.
 */
class DynamicUserCommSecondClickListener implements View.OnClickListener {
final DynamicUserCommActivity_ activity;

DynamicUserCommSecondClickListener(DynamicUserCommActivity_ activity){
	this.activity = activity;
}


@Override
public void onClick(View v) {
	activity.close();
}
}
