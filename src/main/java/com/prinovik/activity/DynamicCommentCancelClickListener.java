/*
 * Click handler that forwards every click to the activity's submitComment; the clicked view is
 * ignored.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicCommentCancelClickListener implements View.OnClickListener {
final DynamicCommentActivity_ activity;
DynamicCommentCancelClickListener(DynamicCommentActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.submitComment();
}
}
