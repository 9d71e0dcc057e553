/*
 * Click handler that forwards every click to the activity's close method; the clicked view is
 * ignored.
 */
package com.prinovik.activity;

import android.view.View;

class DynamicCommentSubmitClickListener implements View.OnClickListener {
final DynamicCommentActivity_ activity;
DynamicCommentSubmitClickListener(DynamicCommentActivity_ activity){
	this.activity = activity;
}
@Override
public void onClick(View v) {
	activity.close();
	
}
}
