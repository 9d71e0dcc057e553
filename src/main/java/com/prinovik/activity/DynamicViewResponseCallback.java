package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

/**
 * Passes the response to a DynamicViewLoadTask to process off the callback, with null passed through
 * as is.
 */
class DynamicViewResponseCallback extends ResponseCallback {
final DynamicViewActivity activity;

DynamicViewResponseCallback(DynamicViewActivity activity){
	this.activity = activity;
}
@Override
public void onResponse(Object result) {
	ApiJsonResponseDynamicInfoList responseDto = (ApiJsonResponseDynamicInfoList) result;
	activity.new DynamicViewLoadTask().execute(responseDto);
}
}
