package com.prinovik.activity.fragment;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

/**
 * Moves a nearby list response into a new DataLoadTask, one task for each response.
 */
class NearFetchCallback extends ResponseCallback
{
	NearFetchCallback(DynamicNearFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object result)
	{
		ApiJsonResponseDynamicInfoList list = (ApiJsonResponseDynamicInfoList) result;
		this.fragment.new DataLoadTask().execute(new ApiJsonResponseDynamicInfoList[] { list });
	}

	final DynamicNearFragment fragment;
}
