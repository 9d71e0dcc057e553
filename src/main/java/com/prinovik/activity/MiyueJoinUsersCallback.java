/*
 * Handles the joiners reply. The loading dialog and the refresh indicator are closed first,
 * whatever the result. Then a "success" status with a non-empty user list puts a new
 * MiyueJoinAdapter on the joiners list, and any other non-null status shows the server's message.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.MiyueJoinAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;

import java.util.List;

class MiyueJoinUsersCallback extends ResponseCallback {

	final MiyueJoinActivity activity;
	MiyueJoinUsersCallback(MiyueJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object) {
		activity.loadingDialog.dismiss();

		// Done before the null check, so refreshing stops even when the reply is null.
		activity.joinerList.onRefreshComplete();
		ApiJsonResponseUserList list = (ApiJsonResponseUserList) object;

		if (list != null && "success".equalsIgnoreCase(list.getStatus())) {
			if (list.getData() != null) {
				List<User> results = list.getData();
				// An empty or null list keeps the previous adapter and its rows on screen.
				if (results != null && results.size() > 0) {
					activity.joinerAdapter = new MiyueJoinAdapter(activity,
							results, activity.miyue);
					activity.joinerList.setAdapter(activity.joinerAdapter);
				}
			}
		} else if (list != null) {
			ToastUtil.makeToast(activity, list.getMessage() + "",
					0).show();
		}
	}

}
