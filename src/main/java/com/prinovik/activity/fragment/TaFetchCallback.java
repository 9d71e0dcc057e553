/*
 * Receives a list response and hands it to a new TaLoadTask on each call, because an AsyncTask
 * runs only once. The task's onPostExecute then updates the list on the UI thread.
 */
package com.prinovik.activity.fragment;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

class TaFetchCallback extends ResponseCallback
{
	TaFetchCallback(DynamicTaFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object result)
	{
		ApiJsonResponseDynamicInfoList list = (ApiJsonResponseDynamicInfoList) result;
		this.fragment.new TaLoadTask().execute(new ApiJsonResponseDynamicInfoList[] { list });
	}

	final DynamicTaFragment fragment;
}
