/*
 * Fills the PaopaoTaskActivity task list from the server's reply. The loading dialog closes first,
 * and a refused or empty reply shows the server's message. Otherwise each of the eight task rows
 * is filled or hidden through show, and the share task's amounts are also copied into totalGold
 * and totalMeili.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeTask;
import com.prinovik.api.dto.HomeTask;

/**
 * Shows the gold and charm each open task still pays; a task the server no longer lists is done,
 * and its row is hidden.
 */
class TaskDataListener extends ResponseCallback {
	final PaopaoTaskActivity activity;

	TaskDataListener(PaopaoTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseHomeTask response = (ApiJsonResponseHomeTask) result;
		// A null reply returns silently. A status other than success, or missing data, returns
		// after showing the message and leaves every row as it was.
		if (response == null || !"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
			if (response != null) {
				ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		HomeTask tasks = response.getData();
		show(tasks.getToday(), activity.todayLayout, activity.todayGoldText, activity.todayScoreText);
		show(tasks.getShare(), activity.shareLayout, activity.shareGoldText, activity.shareScoreText);
		show(tasks.getProfile(), activity.detailInfoLayout, activity.detailInfoGoldText, activity.detailInfoScoreText);
		show(tasks.getPhoto(), activity.photoLayout, activity.photoGoldText, activity.photoScoreText);
		show(tasks.getSound(), activity.soundLayout, activity.soundGoldText, activity.soundScoreText);
		show(tasks.getAsk(), activity.answerLayout, activity.answerGoldText, activity.answerScoreText);
		show(tasks.getBind(), activity.bindLayout, activity.bindGoldText, activity.bindScoreText);
		show(tasks.getPayment(), activity.rechargeLayout, activity.chargeGoldText, activity.chargeScoreText);
		// The share result later subtracts what it paid out from these totals.
		if (tasks.getShare() != null) {
			activity.totalGold = tasks.getShare().getGold();
			activity.totalMeili = tasks.getShare().getScore();
		}
	}

	/**
	 * Hides the row when the item is null. Otherwise it writes the amounts with a leading plus, so
	 * gold 5 and score 2 show as "+5" and "+2".
	 */
	private void show(HomeTask.HomeTaskItem item, View layout, TextView goldText, TextView scoreText) {
		if (item == null) {
			// Nothing here makes a row visible again, so a row hidden by one reply stays hidden on
			// every later reply.
			layout.setVisibility(View.GONE);
		} else {
			goldText.setText("+" + item.getGold());
			scoreText.setText("+" + item.getScore());
		}
	}
}
