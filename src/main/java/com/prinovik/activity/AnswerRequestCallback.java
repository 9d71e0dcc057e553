/*
 * Receives the question list for PaopaoAnsweringActivity and resets its answering state from that
 * list. The loading dialog is dismissed on every reply, and a null reply does nothing more.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.view.View;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseAskIndex;

/**
 * Takes the question list for the chosen type and shows its first question.
 */
class AnswerRequestCallback extends ResponseCallback {
	final PaopaoAnsweringActivity activity;

	AnswerRequestCallback(PaopaoAnsweringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseAskIndex response = (ApiJsonResponseAskIndex) result;
		if (response == null) {
			return;
		}
		// A failure status, missing data or an empty list only toasts the server message, so
		// asks.get(0) below is never reached with an empty list.
		if (!"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null
				|| response.getData().getQuestion() == null || response.getData().getQuestion().isEmpty()) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		activity.asks = response.getData().getQuestion();
		// The total is counted from the new list and the index starts at 0 to match the first
		// question. The match panels are then hidden and the question views shown.
		activity.totalAskCount = activity.countAnswers(activity.asks);
		activity.currentIndex = 0;
		activity.currentAsk = activity.asks.get(0);
		activity.mate1Panel.setVisibility(View.GONE);
		activity.mate2Panel.setVisibility(View.GONE);
		activity.questionTitle.setVisibility(View.VISIBLE);
		activity.optionsContainer.setVisibility(View.VISIBLE);
		activity.showQuestion(activity.currentAsk);
	}
}
