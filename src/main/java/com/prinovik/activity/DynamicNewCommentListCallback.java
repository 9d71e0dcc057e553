/*
 * Fills the new-comments list from the server reply, or closes the screen when the reply is
 * unusable. The loader is dismissed first in either case.
 */
package com.prinovik.activity;

import android.app.Activity;

import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

class DynamicNewCommentListCallback extends ResponseCallback {
final DynamicNewCommentActivity activity;


DynamicNewCommentListCallback(DynamicNewCommentActivity activity){
	this.activity = activity;
}
@Override
public void onResponse(Object result) {
	activity.loader.dismiss();
	ApiJsonResponseDynamicInfoList responseDto = (ApiJsonResponseDynamicInfoList) result;
	// On success, a fresh DynamicAdapter over the reply data (third argument 1) replaces the list
	// adapter, and then notifyMainActivity runs. A null reply or a non-success status returns
	// RESULT_CANCELED and finishes.
	if (responseDto != null && responseDto.getStatus().equalsIgnoreCase("success")) {
		((DynamicNewCommentActivity) activity).adapter = new DynamicAdapter(activity,
				responseDto.getData(),1);
		((DynamicNewCommentActivity) activity).listView.setAdapter(((DynamicNewCommentActivity)activity).adapter);;
		((DynamicNewCommentActivity) activity).notifyMainActivity();
	} else {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}

}
}
