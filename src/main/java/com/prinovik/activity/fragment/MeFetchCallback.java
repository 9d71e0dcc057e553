package com.prinovik.activity.fragment;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

/**
 * Moves a "me" list response into a new DataLoadTask, one task for each response.
 */
class MeFetchCallback extends ResponseCallback
{
	MeFetchCallback(DynamicMeFragment fragment)
	{
		this.owner = fragment;
	}

	@Override
	public void onResponse(Object result)
	{
		ApiJsonResponseDynamicInfoList list = (ApiJsonResponseDynamicInfoList) result;
		this.owner.new DataLoadTask().execute(new ApiJsonResponseDynamicInfoList[] { list });
	}
  
	final DynamicMeFragment owner;
}
