/*
 * Holds the DynamicUserComm screen and calls its close method on every press, ignoring the pressed
 * view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Click handler that closes the screen.
 */
class DynamicUserCommBackClickListener implements View.OnClickListener {
final DynamicUserCommActivity_ activity;

DynamicUserCommBackClickListener(DynamicUserCommActivity_ activity){
	this.activity = activity;
}


@Override
public void onClick(View v) {
	activity.close();
}
}
