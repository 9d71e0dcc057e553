/*
 * Handles today's task reply for PaopaoTaskTodayActivity. The loading dialog closes before the
 * reply is checked, and the server's message is shown when the reply is refused or carries no
 * data.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeToday;
import com.prinovik.api.dto.HomeToday;

/**
 * Takes the online-time task and this month's totals from today's tasks, starts the count from
 * the time already online today, and shows the countdown.
 */
class TaskTodayCallback extends ResponseCallback {
	final PaopaoTaskTodayActivity activity;

	TaskTodayCallback(PaopaoTaskTodayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseHomeToday response = (ApiJsonResponseHomeToday) result;
		if (response == null) {
			return;
		}
		HomeToday today = response.getData();
		if (!"success".equalsIgnoreCase(response.getStatus()) || today == null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		// Both maps must be present. Otherwise task and complete keep their earlier values, and a
		// map without an "online" key sets the field to null.
		if (today.getTask() != null && today.getComplete() != null) {
			activity.task = today.getTask().get("online");
			activity.complete = today.getComplete().get("online");
		}
		// Without a bound service, elapsed is not reset, and refreshCountdown runs with whatever
		// value it already held.
		if (activity.serviceBinder != null) {
			activity.elapsed = activity.serviceBinder.getOnlineTime();
		}
		activity.refreshCountdown();
	}
}
