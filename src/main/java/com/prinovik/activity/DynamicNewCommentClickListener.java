/*
 * Click handler that calls the activity's onBackClicked on every click.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicNewCommentClickListener implements View.OnClickListener {
final DynamicNewCommentActivity_ activity;

DynamicNewCommentClickListener(DynamicNewCommentActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.onBackClicked();
}
}
