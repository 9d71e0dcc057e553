/*
 * Shows the recommended-user list from a server reply. The loading helper and pull-to-refresh
 * spinner are stopped first in every case. Only a success reply replaces the adapter with a new
 * UserGridAdapter over the returned users; otherwise the old list stays.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.UserGridAdapter;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;

import java.util.List;

class DynamicUserListCallback extends ResponseCallback {
final DynamicUserCommActivity activity;

DynamicUserListCallback(DynamicUserCommActivity activity){
	this.activity = activity;
}
@Override
public void onResponse(Object result) {
	activity.loadingHelper.dismiss();
	activity.listView.onRefreshComplete();
	ApiJsonResponseUserList responseDto = (ApiJsonResponseUserList) result;
	if (responseDto != null && "success".equalsIgnoreCase(responseDto.getStatus())) {
		if (result != null) {
			List<User> list = responseDto.getData();

			((DynamicUserCommActivity) activity).adapter = new UserGridAdapter(activity,list);
			activity.listView.setAdapter(((DynamicUserCommActivity) activity).adapter);
		}
	}
}
}
